package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.WorkflowReader;

/**
 * The generator's own kind of WorkflowReader.
 */
public interface Workflow extends WorkflowReader {

}
