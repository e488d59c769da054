// Stand-in for the MATLAB Runtime's Java API (see README): where a component's CTF archive is read from.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public interface MWCtfSource {
    /** Opens the archive of that file name, or returns null when this source has none. */
    InputStream open(String ctfName) throws IOException;
}
