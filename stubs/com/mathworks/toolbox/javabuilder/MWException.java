// Stand-in for the MATLAB Runtime's Java API (see README): a failure of the runtime or of a MATLAB call.
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

public class MWException extends RemoteException {
    public MWException(String message) {
        super(message);
    }
}
