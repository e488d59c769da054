// Stand-in for the MATLAB Runtime's Java API (see README): a CTF archive that is a resource beside a class.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c) {
        fClass = c;
    }

    public InputStream open(String ctfName) {
        return fClass.getResourceAsStream(ctfName);
    }
}
