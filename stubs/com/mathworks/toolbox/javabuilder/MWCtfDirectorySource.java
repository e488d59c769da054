// Stand-in for the MATLAB Runtime's Java API (see README): a CTF archive that is a file in a folder.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource implements MWCtfSource {
    private final String fPath;

    public MWCtfDirectorySource(String path) {
        fPath = path;
    }

    public InputStream open(String ctfName) throws IOException {
        File f = new File(fPath, ctfName);
        return f.isFile() ? new FileInputStream(f) : null;
    }
}
