package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ActionReader;
import it.melrotra.pd2.WF.ActionStatusReader;
import it.melrotra.pd2.WF.Actor;
import it.melrotra.pd2.WF.WorkflowReader;

import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class ProcessImpl implements Process {
	
	class ActionReaderComparator implements Comparator<ActionReader> {
		public int compare(ActionReader a1, ActionReader a2) {
			return a1.getName().compareTo(a2.getName());
		}
	}
	
	// Instant corresponding to process creation time
	private Calendar startTime;

	// The instant corresponding to the transactions on states
	private Calendar curTime;

	private WorkflowImpl workflow;
	
	// The list of status associated to all the actions, only
	// through this the process instance can access the actions   	
	private List<ActionStatusImpl> status;
	
	private Random random;
	
	/**
	 * Create a Process, following the execution semantics of the associated
	 * Workflow
	 * Execution of the Workflow starts with all actions which are
	 * automatically instantiated, then a random number of steps is performed
	 * @param calendar the initial Calendar
	 * @param workflow the Workflow whose semantics the Process must follow
	 * @param random a Random generator
	 */
	public ProcessImpl(Calendar calendar, WorkflowImpl workflow, Random random) {
		
		// Instant corresponding to process creation time
		this.startTime = (Calendar)calendar.clone();
		// Separate copy: curTime moves forward with every termination while startTime stays fixed.
		this.curTime = (Calendar)calendar.clone();

		this.workflow = workflow;
		
		this.random = random;
		
		makeInitialStatus();
		
		// Between 0 and 9 random steps; each step either assigns an actor or terminates an action.
		int steps = random.nextInt(10);
		
		for(int i = 0; i < steps; i++) {
			List<ActionStatusImpl> enabled = getEnabled();
			// Stops early once every status is terminated.
			if(enabled.isEmpty())
				break;
			this.advanceActionStatus(enabled.get(random.nextInt(enabled.size())));
		}
	}
	
	private void makeInitialStatus() {
		this.status = new LinkedList<ActionStatusImpl>();
		
		// Only the automatically instantiated actions are part of the
		// initial status
		Set<ActionReader> actions = workflow.getActions();
		
		// For 100% reproducibility, order the actions list as follows
		Set<ActionReader> actionsSet = new TreeSet<ActionReader>(new ActionReaderComparator());
		actionsSet.addAll(actions);
				
		for(ActionReader curAction : actionsSet) {
			if(curAction.isAutomaticallyInstantiated())
				status.add(new ActionStatusImpl(curAction.getName()));
		}
	}
	
	/**
	 * Creates a Process with only its initial status, without any random
	 * advancement of the actions
	 * @param now the Calendar time
	 * @param workflow the associated Workflow
	 */
	public ProcessImpl(GregorianCalendar now, WorkflowImpl workflow) {
		this.startTime = now;
		this.workflow = workflow;
		makeInitialStatus();
	}
	
	/**
	 * Moves one status forward by one stage: from no actor to an actor, then from an actor to
	 * terminated. getEnabled never yields terminated statuses.
	 */
	private void advanceActionStatus(ActionStatusImpl actionStatus) {
		ActionReader act = workflow.getAction(actionStatus.getActionName());
		if(act == null)
			System.out.println("Warning: Internal generator error");
		else if(!actionStatus.isTakenInCharge()){
			// The first time it is modified (in the absence of bigger problems)
			// it is the actor who has the charge
			List<Actor> rappresentanti = workflow.getActorList(act.getRole());
			// The role's actor list must not be empty, since Random.nextInt(0) throws; the monitor
			// generates three actors per role.
			actionStatus.setActor(rappresentanti.get(random.nextInt(rappresentanti.size())));
		}
		else if(!actionStatus.isTerminated()) {
			// The action is termineted at a later date
			int hours = random.nextInt(50);
			curTime.add(Calendar.HOUR_OF_DAY, hours);
			int mins = random.nextInt(59) + 1;
			curTime.add(Calendar.MINUTE, mins);
			actionStatus.setTerminationTime(curTime);
			// Now that the action is terminated, let's make the following
			// action enabled
			if(act instanceof SimpleAction) {
				Set<ActionReader> nextActions = ((SimpleAction)act).getPossibleNextActions();
				int nNextActions = nextActions.size();
				if(nNextActions > 0) {
					int chosenOne = random.nextInt(nNextActions);
					// Sorted by action name through ActionImpl.compareTo, so the pick depends only
					// on the seed and not on set order.
					Iterator<ActionReader> i = (new TreeSet<ActionReader>(nextActions)).iterator();
					// Skips chosenOne entries: with three next actions and chosenOne 2, the third
					// by name is taken.
					while(chosenOne > 0 && i.hasNext()) {
						i.next();
						chosenOne--;
					}
					if(!i.hasNext())
						System.out.println("Warning: Internal generator error");
					else {
						ActionReader n = i.next();
						// A new status is added even when one for the same action exists, so the
						// loop Controllo, Revisione, Controllo yields repeated names.
						status.add(new ActionStatusImpl(n.getName()));
					}
				}
			}
			else if(act instanceof ProcessAction) {
				// Nothing is enabled after a process action
			}
		}
	}
	
	/**
	 * Enabled means not yet terminated, whether or not an actor has taken charge.
	 */
	private List<ActionStatusImpl> getEnabled() {
		// Fill the list with all the actions in the enabled statement
		List<ActionStatusImpl> enabled = new LinkedList<ActionStatusImpl>();
		for(ActionStatusImpl a : status)
			if(!a.isTerminated())
				enabled.add(a);
		return enabled;
	}

	@Override
	public Calendar getStartTime() {
		return (Calendar)startTime.clone();
	}

	@Override
	public WorkflowReader getWorkflow() {
		return this.workflow;
	}

	@Override
	public List<ActionStatusReader> getStatus() {
		// New list, but the status objects themselves are shared with this process.
		return new LinkedList<ActionStatusReader>(status);
	}

}
