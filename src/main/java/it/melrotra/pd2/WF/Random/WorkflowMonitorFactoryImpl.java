/*
 * Builds a monitor and wraps any exception from its constructor, such as a missing test file, in
 * WorkflowMonitorError.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.WorkflowMonitor;
import it.melrotra.pd2.WF.WorkflowMonitorError;
import it.melrotra.pd2.WF.WorkflowMonitorFactory;

public class WorkflowMonitorFactoryImpl extends WorkflowMonitorFactory {
	
	@Override
	public WorkflowMonitor newWorkflowMonitor() throws WorkflowMonitorError {
		try {
			return new WorkflowMonitorImpl();
		} catch (Exception e) {
			throw new WorkflowMonitorError(e);
		}
	}

}
