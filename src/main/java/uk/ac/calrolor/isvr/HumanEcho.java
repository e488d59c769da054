package uk.ac.calrolor.isvr;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns one MCR. Every live instance is recorded in sInstances so that
 * disposeAllInstances can release them all.
 */
public class HumanEcho extends MWComponentInstance<HumanEcho> implements HumanEchoRemote {
    /**
     * Keep track of all instances of this class so that they can all be
     * disposed by calling HumanEcho.disposeAllInstances().
     */
    private static final Set<Disposable> sInstances =
        new HashSet<Disposable>();

    /**
     * All three simulateBinauralSignals overloads and main share this signature: no outputs and at
     * most one input.
     */
    private static final MWFunctionSignature sSimulateBinauralSignalsSignature =
        new MWFunctionSignature(
                /* max outputs = */ 0,
                /* has varargout = */ false,
                /* function name = */ "simulateBinauralSignals",
                /* max inputs = */ 1,
                /* has varargin = */ false);

    private HumanEcho(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(HumanEcho.class) {
            // Registration happens only after super(mcr) returns, so a failed construction never
            // leaves an entry in sInstances.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the HumanEcho class.
     */
    public HumanEcho() throws MWException 
    {
        this(IsvrMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the HumanEcho class. This
     * constructor makes it possible to specify the location where the
     * embedded CTF archive should be extracted.
     * 
     * @param pathToCTF - String describing path to directory where
     *                    CTF archive should be extracted. 
     */
    public HumanEcho(String pathToCTF) throws MWException 
    {
        // The same path is used both as the CTF source directory and as the extraction location.
        this(IsvrMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));        
    }
    
    /**
     * Constructs a new instance of the HumanEcho class. This
     * constructor makes it possible to specify options for the MCR that
     * is created for the component.
     * 
     * @param  componentOptions Options for the MCR.
     */
    public HumanEcho(MWComponentOptions componentOptions) throws MWException
    {
        this(IsvrMCRFactory.newInstance(componentOptions));
    }

    public void dispose() 
    {
        // The removal is in finally so the instance leaves sInstances even when super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            // This is the same class lock the constructor and disposeAllInstances use, so set
            // updates never interleave. The lock is reentrant, so this block can run while
            // disposeAllInstances already holds it; that method iterates over a copy of the set, so
            // this removal does not disturb it.
            synchronized(HumanEcho.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the simulateBinauralSignals function as a main program with the
     * given command line arguments.
     */
    public static void main(String[] args) 
    {
        try {
            MWMCR mcr = IsvrMCRFactory.newInstance();
            mcr.runMain( sSimulateBinauralSignalsSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes all instances of this class.
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock blocks new registrations and concurrent disposals while the set
        // is drained.
        synchronized (HumanEcho.class) {
            for (Disposable i : new ArrayList<Disposable>(sInstances)) {
                i.dispose();
            }
            sInstances.clear();
        }
    }
    
    /**
     * Calls the <code>simulateBinauralSignals</code> MATLAB function.
     * 
     * @param lhs The list receiving the function outputs
     * @param rhs The list of input arguments
     */
    public  void simulateBinauralSignals(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sSimulateBinauralSignalsSignature);
    }
    
    
    /**
     * Calls the <code>simulateBinauralSignals</code> MATLAB function.
     * 
     * @param lhs The array receiving the function outputs
     * @param rhs The array of input arguments
     */
    public  void simulateBinauralSignals(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList is a fixed-size view backed by lhs, so outputs written into the list land
        // in the caller's array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sSimulateBinauralSignalsSignature);
    }
    

    /**
     * Calls the <code>simulateBinauralSignals</code> MATLAB function.
     *
     * @param rhs The input arguments
     * @return An empty array, as the function has no outputs.
     */
    public Object[] simulateBinauralSignals(Object ... rhs) throws MWException
    {
        // The signature allows zero outputs, so lhs is always empty and the returned array always
        // has length 0.
        Object[] lhs = new Object[0];
        // getRhsCompat adapts the varargs array to the signature's input count before the call.
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sSimulateBinauralSignalsSignature), 
                    sSimulateBinauralSignalsSignature);
        return lhs;
    }
    

    
}
