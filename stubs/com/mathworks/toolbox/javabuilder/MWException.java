// Stand-in for the MATLAB Runtime's Java API (see README): a failure of the runtime or of a MATLAB call.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
