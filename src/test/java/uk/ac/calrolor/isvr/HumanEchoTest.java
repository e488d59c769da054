package uk.ac.calrolor.isvr;

import static org.junit.Assert.*;

import java.io.File;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Before;
import org.junit.Test;

/** Runs in target/, where the function writes binaural.wav; needs octave-cli. */
public class HumanEchoTest {
    private final File wav = new File("binaural.wav");

    @Before public void removeWav() {
        wav.delete();
    }

    /** The first sample, past the direct click, that is not silent: where the echo starts. */
    private static int echoStart(byte[] frames, int channel) {
        for (int i = 300 * 4 + 2 * channel; i < frames.length; i += 4) {
            if (frames[i] != 0 || frames[i + 1] != 0) return i / 4;
        }
        throw new AssertionError("no echo in channel " + channel);
    }

    @Test public void mainWritesEchoReachingTheNearEarFirst() throws Exception {
        HumanEcho.main(new String[] {"2 30"});
        AudioInputStream in = AudioSystem.getAudioInputStream(wav);
        assertEquals(2, in.getFormat().getChannels());
        byte[] frames = in.readAllBytes();
        assertTrue(echoStart(frames, 0) < echoStart(frames, 1));
    }
}
