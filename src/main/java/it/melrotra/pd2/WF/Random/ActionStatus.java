package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ActionStatusReader;

/**
 * The generator's own kind of ActionStatusReader.
 */
public interface ActionStatus extends ActionStatusReader {

}
