// Stand-in for the MATLAB Runtime's Java API (see README): a component that may be served to another JVM.
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable {
}
