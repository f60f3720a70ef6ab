package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ActionReader;

/**
 * The generator's own kind of ActionReader.
 */
public interface Action extends ActionReader {

}
