package uk.ac.calrolor.isvr;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote view of the <code>HumanEcho</code> class, so that clients may
 * invoke its functions from a different JVM.
 */

public interface HumanEchoRemote extends Poolable {

    /**
     * This mirrors the varargs overload of HumanEcho. Transport failures across JVMs surface as
     * RemoteException.
     */
    public Object[] simulateBinauralSignals(Object ... rhs) throws RemoteException;
    

    
    /**
     * Releases instance resources back to the MCR.
     *
     * @exception RemoteException An error has occurred during the function call.
     */
    public void dispose() throws RemoteException;
}
