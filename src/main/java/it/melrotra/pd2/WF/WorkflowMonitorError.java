/*
 * Checked exception wrapping whatever stopped the build, such as a FileNotFoundException when
 * guided mode lacks its file.
 */
package it.melrotra.pd2.WF;

/**
 * Thrown when a WorkflowMonitor cannot be built; the cause tells why.
 */
@SuppressWarnings("serial")
public class WorkflowMonitorError extends Exception {
	
	public WorkflowMonitorError(Throwable cause) {
		super(cause);
	}

}
