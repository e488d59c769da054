import uk.ac.calrolor.isvr.HumanEcho;

/** Simulates an object 2 m away, 30 degrees to the left. */
public class SimulateEcho {
    public static void main(String[] args) throws Exception {
        HumanEcho echo = new HumanEcho();
        echo.simulateBinauralSignals(new double[] {2, 30});
        HumanEcho.disposeAllInstances();
    }
}
