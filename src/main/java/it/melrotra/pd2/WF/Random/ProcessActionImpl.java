/*
 * Action that refers to a second workflow: the enclosing workflow owns the action, while the extra
 * field names the workflow it stands for.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.WorkflowReader;

public class ProcessActionImpl extends ActionImpl implements ProcessAction {
	
	private WorkflowReader workflow;
	
	public ProcessActionImpl(String name, WorkflowReader enc_workflow, String role,
			WorkflowReader workflow, boolean automaticallyInstantiated) {
		super(name, enc_workflow, role, automaticallyInstantiated);
		
		this.workflow=workflow;
	}
	
	public WorkflowReader getActionWorkflow() {
		return workflow;
	}

}
