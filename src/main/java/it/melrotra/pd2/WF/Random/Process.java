package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ProcessReader;

/**
 * The generator's own kind of ProcessReader.
 */
public interface Process extends ProcessReader {

}
