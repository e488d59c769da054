// Stand-in for the MATLAB Runtime's Java API (see README): a component that may be served to another JVM.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote {
}
