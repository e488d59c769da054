/*
 * Exercises HumanEcho's entry points against the Octave-backed runtime: the command-line main, the
 * constructors that take a folder or component options, direct calls with their argument and
 * disposal checks, and calls through an RMI stub. Before each test, binaural.wav is deleted from
 * the working folder, so a file found after a call was written by that call. echoStart reads raw
 * frames to find where each channel's echo begins.
 */
package uk.ac.calrolor.isvr;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs in target/, where the function writes binaural.wav; needs octave-cli. */
public class HumanEchoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The path is relative, so it names the file in the JVM's working folder.
     */
    private final File wav = new File("binaural.wav");

    @Before public void removeWav() {
        // The returned flag is ignored, so a file that is already absent is fine.
        wav.delete();
    }

    /** The first sample, past the direct click, that is not silent: where the echo starts. */
    private static int echoStart(byte[] frames, int channel) {
        // Frames are taken as 4 bytes, two 2-byte channels, and the search starts at frame 300 so
        // the direct click is skipped; for channel 1 the first byte read is 300*4+2 = 1202.
        for (int i = 300 * 4 + 2 * channel; i < frames.length; i += 4) {
            // A sample is silent only when both of its bytes are zero; i / 4 turns the byte offset
            // back into a frame index, for example 1202 / 4 = 300.
            if (frames[i] != 0 || frames[i + 1] != 0) return i / 4;
        }
        throw new AssertionError("no echo in channel " + channel);
    }

    @Test public void mainWritesEchoReachingTheNearEarFirst() throws Exception {
        // The whole "2 30" is one command-line argument.
        HumanEcho.main(new String[] {"2 30"});
        AudioInputStream in = AudioSystem.getAudioInputStream(wav);
        assertEquals(2, in.getFormat().getChannels());
        byte[] frames = in.readAllBytes();
        // The channel that starts earlier is the nearer ear; the test requires channel 0 to begin
        // before channel 1.
        assertTrue(echoStart(frames, 0) < echoStart(frames, 1));
    }

    @Test public void folderConstructorReadsAndExtractsThere() throws Exception {
        File dir = tmp.newFolder();
        // The archive is copied from the classpath, so the folder is the only place the
        // constructor can find it.
        Files.copy(IsvrMCRFactory.class.getResourceAsStream("isvr.ctf"), new File(dir, "isvr.ctf").toPath());
        HumanEcho echo = new HumanEcho(dir.getPath());
        assertTrue(new File(dir, "simulateBinauralSignals.m").isFile());
        // Raw lists: the first is the outputs and the second holds the input string.
        echo.simulateBinauralSignals(new ArrayList(), Arrays.asList("2 30"));
        assertTrue(wav.isFile());
        echo.dispose();
        // A fresh empty folder has no isvr.ctf, so construction must fail.
        assertThrows(MWException.class, () -> new HumanEcho(tmp.newFolder().getPath()));
    }

    @Test public void optionsWithoutCtfSourceGetTheDefaultOnACopy() throws Exception {
        File dir = tmp.newFolder();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(dir.getPath()), null);
        HumanEcho echo = new HumanEcho(options);
        // The caller's options must stay without a source even though extraction still succeeds
        // below.
        assertNull(options.getCtfSource());
        assertTrue(new File(dir, "simulateBinauralSignals.m").isFile());
        echo.simulateBinauralSignals(new Object[0], new Object[] {new double[] {2, 30}});
        assertTrue(wav.isFile());
        echo.dispose();
    }

    @Test public void callsAfterDisposeOrBeyondTheSignatureFail() throws Exception {
        HumanEcho a = new HumanEcho(), b = new HumanEcho();
        a.dispose();
        // Disposing a must not affect b, as the next line checks.
        assertThrows(MWException.class, () -> a.simulateBinauralSignals("2 30"));
        // No outputs are returned to Java.
        assertEquals(0, b.simulateBinauralSignals("2 30").length);
        assertTrue(wav.isFile());
        // The test expects an MWException both for a second input and, on the next line, for no
        // input at all.
        assertThrows(MWException.class, () -> b.simulateBinauralSignals("2 30", "2 30"));
        assertThrows(MWException.class, () -> b.simulateBinauralSignals());
        HumanEcho c = new HumanEcho();
        // This must also dispose c, which was created just before the call.
        HumanEcho.disposeAllInstances();
        assertThrows(MWException.class, () -> b.simulateBinauralSignals("2 30"));
        assertThrows(MWException.class, () -> c.simulateBinauralSignals("2 30"));
    }

    @Test public void remoteCallerReachesTheComponentThroughTheStub() throws Exception {
        // This is set before export, so the stub addresses the loopback interface.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        HumanEcho echo = new HumanEcho();
        HumanEchoRemote stub = (HumanEchoRemote) UnicastRemoteObject.exportObject(echo, 0);
        try {
            stub.simulateBinauralSignals(new double[] {2, 30});
            assertTrue(wav.isFile());
            stub.dispose();
            // After dispose through the stub, a further remote call must fail.
            assertThrows(RemoteException.class, () -> stub.simulateBinauralSignals(new double[] {2, 30}));
        } finally {
            // Forced unexport runs even when an assertion fails, so the exported object does not
            // outlive the test.
            UnicastRemoteObject.unexportObject(echo, true);
        }
    }
}
