// Stand-in for the MATLAB Runtime's Java API (see README): the folder a CTF archive is extracted into.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation {
    /** A folder under java.io.tmpdir named by the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    public String getPath() {
        return fPath;
    }
}
