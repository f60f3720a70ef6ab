/*
 * Builds a monitor from the random factory and prints it in two passes: every workflow with its
 * actions, then every process with the status of each action it has reached. A
 * WorkflowMonitorError from the build leaves main through its throws clause, and then nothing is
 * printed.
 */
import it.melrotra.pd2.WF.ActionReader;
import it.melrotra.pd2.WF.ActionStatusReader;
import it.melrotra.pd2.WF.ProcessReader;
import it.melrotra.pd2.WF.WorkflowMonitor;
import it.melrotra.pd2.WF.WorkflowMonitorFactory;
import it.melrotra.pd2.WF.WorkflowReader;
import it.melrotra.pd2.WF.Random.ProcessAction;
import it.melrotra.pd2.WF.Random.SimpleAction;
import it.melrotra.pd2.WF.Random.WorkflowMonitorFactoryImpl;

/**
 * Prints every workflow and process of a monitor, as a caller reads them.
 */
public class PrintMonitor {
	
	public static void main(String[] args) throws Exception {
		WorkflowMonitorFactory factory = new WorkflowMonitorFactoryImpl();
		WorkflowMonitor monitor = factory.newWorkflowMonitor();
		for(WorkflowReader w : monitor.getWorkflows()) {
			System.out.println("Workflow " + w.getName());
			for(ActionReader a : w.getActions()) {
				System.out.print("  action " + a.getName() + ", role " + a.getRole()
						+ ", automatically instantiated " + a.isAutomaticallyInstantiated());
				// Only SimpleAction and ProcessAction link to other actions or workflows, so an
				// action of any other kind prints just the common fields.
				if(a instanceof SimpleAction)
					for(ActionReader n : ((SimpleAction)a).getPossibleNextActions())
						System.out.print(", next " + n.getName());
				if(a instanceof ProcessAction)
					System.out.print(", runs workflow " + ((ProcessAction)a).getActionWorkflow().getName());
				System.out.println();
			}
		}
		for(ProcessReader p : monitor.getProcesses()) {
			System.out.println("Process of " + p.getWorkflow().getName() + " started "
					+ p.getStartTime().getTime());
			// Each optional field is read only after its flag is checked, so a status still
			// waiting or running prints none instead.
			for(ActionStatusReader s : p.getStatus())
				System.out.println("  status " + s.getActionName()
						+ ", actor " + (s.isTakenInCharge() ? s.getActor().getName() : "none")
						+ ", terminated " + (s.isTerminated() ? s.getTerminationTime().getTime() : "none"));
		}
	}

}
