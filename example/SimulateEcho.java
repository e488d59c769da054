import java.rmi.server.UnicastRemoteObject;
import uk.ac.calrolor.isvr.HumanEcho;
import uk.ac.calrolor.isvr.HumanEchoRemote;

/** Simulates an object 2 m away, 30 degrees to the left; then, through RMI, 30 degrees to the right. */
public class SimulateEcho {
    public static void main(String[] args) throws Exception {
        HumanEcho echo = new HumanEcho();
        echo.simulateBinauralSignals(new double[] {2, 30});
        // Set before exporting, so that the stub handed out names the loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Port 0 lets RMI pick any free port.
        HumanEchoRemote remote = (HumanEchoRemote) UnicastRemoteObject.exportObject(echo, 0);
        remote.simulateBinauralSignals(new double[] {2, -30});
        // Passing true unexports even if a call is still in progress.
        UnicastRemoteObject.unexportObject(echo, true);
        HumanEcho.disposeAllInstances();
    }
}
