// Stand-in for the MATLAB Runtime's Java API (see README): something that holds resources to release.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
