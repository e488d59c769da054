// Stand-in for the MATLAB Runtime (see README): it extracts a component's CTF archive and runs the
// component's MATLAB functions in GNU Octave (octave-cli), which must be installed. Function outputs are
// not passed back to Java.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR {
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /** Unzips <name>.ctf from the options' CTF source into their extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                   String id, int[] version) throws MWException {
        String path = options.getExtractLocation().getPath();
        File folder = path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), id);
        MWCtfSource source = options.getCtfSource();
        String ctfName = name + ".ctf";
        try (InputStream in = source.open(ctfName)) {
            if (in == null) {
                throw new FileNotFoundException(ctfName + " not found");
            }
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(folder, e.getName());
                if (e.isDirectory()) {
                    f.mkdirs();
                } else {
                    f.getParentFile().mkdirs();
                    Files.copy(zip, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("cannot extract the component: " + e.getMessage());
        }
        return new MWMCR(folder);
    }

    /** Calls the signature's function in Octave, in the current folder; Octave's output goes to System.out. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("the MCR has been disposed");
        }
        if (lhs.size() > signature.maxOutputs && !signature.hasVarargout
                || rhs.size() > signature.maxInputs && !signature.hasVarargin) {
            throw new MWException("too many outputs or inputs for " + signature.name);
        }
        StringBuilder code = new StringBuilder("addpath(" + toMatlab(fFolder.getPath()) + "); ");
        code.append(signature.name).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            code.append(i > 0 ? ", " : "").append(toMatlab(rhs.get(i)));
        }
        int exit;
        try {
            Process p = new ProcessBuilder("octave-cli", "--no-history", "--quiet", "--eval", code + ")")
                .redirectErrorStream(true).start();
            p.getOutputStream().close();
            p.getInputStream().transferTo(System.out);
            exit = p.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException("cannot run Octave: " + e.getMessage());
        }
        if (exit != 0) {
            throw new MWException(signature.name + " failed in Octave (exit status " + exit + ")");
        }
    }

    private static String toMatlab(Object value) throws MWException {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        throw new MWException("cannot pass " + value + " to MATLAB");
    }

    /** Calls the function with the command-line arguments as char arrays. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    public void dispose() {
        fDisposed = true;
    }
}
