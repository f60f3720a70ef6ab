package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ProcessReader;
import it.melrotra.pd2.WF.WorkflowMonitor;
import it.melrotra.pd2.WF.WorkflowReader;
import it.melrotra.pd2.lab6.CommandReadException;
import it.melrotra.pd2.lab6.InputConsole;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class WorkflowMonitorImpl implements WorkflowMonitor {
	
	private Random random;
	private HashMap<String, WorkflowImpl> workflows;
	private List<ProcessImpl> processes;
	private FileReader inputfile;

	private long seed;
	private long testcase;
	private boolean guided = false;

	/**
	 * Copy in HashMap iteration order.
	 */
	public Set<WorkflowReader> getWorkflows() {
		return new LinkedHashSet<WorkflowReader>(workflows.values());
	}

	public WorkflowReader getWorkflow(String name) {
		// Unknown names give null.
		if(workflows.containsKey(name))
			return workflows.get(name);
		else
			return null;
	}

	public Set<ProcessReader> getProcesses() {
		return new LinkedHashSet<ProcessReader>(processes);
	}


	/**
	* Constructs the WorkflowMonitor
	* Reads the system properties:
	*
	* - it.melrotra.pd2.WF.Random.seed: the seed of the Random generator; if
	*   missing, the current time is used
	* - it.melrotra.pd2.WF.Random.testcase: which workflows to generate; if
	*   missing, 0 is used
	* - it.melrotra.pd2.WF.Random.guided: "true" to drive the state machine
	*   with commands read from a file
	* - it.melrotra.pd2.WF.Random.testfile: the input file of the guided mode
	*
	* and initializes the basic infrastructure, i.e., the Random
	* instance and the Workflow and Processes collections.
	*
	* @throws FileNotFoundException if guided mode has no readable test file
	* @throws NameSpaceExceededException from init()
	*/			

	public WorkflowMonitorImpl() throws Exception {
		
		// Check the seed from system properties
		// First try to open a fixed seed
		Long seedValue = Long.getLong("it.melrotra.pd2.WF.Random.seed");
		// Long.getLong also returns null for a non-numeric value, so that case falls back to the
		// current time too.
		if(seedValue != null){
			seed = seedValue;
		}
		// else we use a timestamp as a seed
		else{
			Date now = new Date();
			seed = now.getTime();
		}
		
		// Check the testcase
		// Again try to load by system properties
		Long testcaseValue = Long.getLong("it.melrotra.pd2.WF.Random.testcase");
		if(testcaseValue != null){
			// There is something available
			testcase = testcaseValue;
		}
		else{
			// else we use the default =0
			testcase=0;
		}
		

		//check if guided option will be used and testfile is not null
		String guidedValue = System.getProperty("it.melrotra.pd2.WF.Random.guided");
		if (guidedValue != null) {
			// Only the exact string "true" enables guided mode; any other value leaves it off.
			if (guidedValue.equals("true")) {
				guided = true;
				String filename = System
						.getProperty("it.melrotra.pd2.WF.Random.testfile");
				if (filename != null) {
					try {
						inputfile = new FileReader(filename);
					} catch (FileNotFoundException e) {
						System.err.println("Unable to find file " + filename);
						throw e;
					}
				} else {
					// Guided mode without a test file fails construction.
					throw new FileNotFoundException();
				}
			}
		} 
		
		try {
			// Must run after seed, testcase and guided mode are set, since it reads all three.
			init();
		} catch (NameSpaceExceededException e) {
			System.err.println("Internal generator error");
			throw e;
		} finally {
			if(inputfile != null)
				inputfile.close();
		}


	}

	/**
	* Initialize basic infrastructures, i.e., the Random
	* instance and the Workflow and Processes collections.
	*
	* Every testcase except 3 builds the workflow RedazioneArticolo; testcases
	* 1 and 2 also build VenditaPagAnt, VenditaNormale and GestioneVendita.
	* No Process is created here unless the guided state machine creates them.
	*
	* Each workflow gets three actors per role.
	*
	* In guided mode (and testcase other than 3) a SimpleStateMachine is fed
	* with the commands read from the input file, until it reaches its final
	* state or an invalid or unreadable command is found.
	*/

	private void init() throws NameSpaceExceededException {

		// Return the testcase and the seed value to the user
		System.out.println("WorkflowMonitorImpl: Test case: "+testcase);
		System.out.println("WorkflowMonitorImpl: Using seed: "+ seed );
		
		// Create a random generator with the known seed
		random = new Random(seed);	
		
		if(guided) {
			System.out.println("WorkflowMonitorImpl: input-guided");
			
		}

		// Create workflow and process list
		workflows = new HashMap<String, WorkflowImpl>();
		processes = new LinkedList<ProcessImpl>();
		
		
		
		// Check testcase is implemented 
		if(testcase<0 || testcase>3){
			// Only a message: an unknown testcase still falls through and builds RedazioneArticolo
			// alone.
			System.out.println("Testcase not implemented!");
		}

		// Create the workflows according to the testcase

		// Case 3 does not contain RedazioneArticolo
		if(testcase != 3) {
			// Create RedazioneArticolo workflow
			WorkflowImpl redazioneArticolo = makeRedazioneArticolo();
			// Workflows draw actor names from the shared Random in creation order, so reordering
			// these calls changes every name for a given seed.
			workflows.put(redazioneArticolo.getName(), redazioneArticolo);
		}

		//Cases 1 and 2 create also VenditaNormale, VenditaPagAnt and GestioneVendita
		if(testcase == 1 || testcase == 2) {
			// Both must exist before makeGestioneVendita, whose process actions refer to them.
			WorkflowImpl venditaPagAnt = makeVenditaConPagamentoAnticipato();
			workflows.put(venditaPagAnt.getName(), venditaPagAnt);
			
			WorkflowImpl venditaNormale = makeVenditaNormale();
			workflows.put(venditaNormale.getName(), venditaNormale);

			WorkflowImpl gestioneVendita = makeGestioneVendita(venditaPagAnt, venditaNormale);
			workflows.put(gestioneVendita.getName(), gestioneVendita);
		}


		// If the state machine is guided...
		if(guided && testcase != 3) {
			// Collect the roles of all the workflows for the machine constructor
			// Sorted set of the role names of all the workflows.
			Set<String> allRoles = new TreeSet<String>();
			Iterator<WorkflowImpl> i = workflows.values().iterator();
			while(i.hasNext()) {
				WorkflowImpl cur = i.next();
				allRoles.addAll(cur.getRoles());
			}
			
			// Generate the loader from the input file
			InputConsole console = new InputConsole(inputfile);
			
			// Generate the the state machine beginning from this test case
			StateMachine sm = new SimpleStateMachine(workflows, processes, allRoles);
			
			// Execute the test case program until the machine reach its final
			// state or an error occurs while reading or applying the
			// input to the machine
			boolean errorOccurred = false;

			// Command 0 ends the machine; command 1 followed by a workflow index creates a
			// process. Processes created before an error are kept.
			while(!sm.isInFinalState() && !errorOccurred) {
				try {
					int lastCommand = console.getNextCommand();
					sm.advance(lastCommand);
				} catch (InvalidChoiceException e) {
					System.out.println("Invalid choice");
					// Ends the loop; remaining commands in the file are not read.
					errorOccurred = true;
					e.printStackTrace();
				} catch (CommandReadException e) {
					System.out.println("Unable to read command");
					errorOccurred = true;
					e.printStackTrace();
				}
			
			}

		}

	}

	/**
	 * ConsegnaMerce and EmissFattura start automatically; RicezPagamento is enabled only after
	 * EmissFattura ends. Two roles give six actors.
	 */
	private WorkflowImpl makeVenditaNormale() {
		WorkflowImpl venditaNormale = new WorkflowImpl("VenditaNormale");
		
		venditaNormale.addAction(new SimpleActionImpl("ConsegnaMerce",
				venditaNormale, "Magazziniere",
				true));
		
		SimpleActionImpl emissFattura = new SimpleActionImpl("EmissFattura", venditaNormale, "Contabile", true);
		venditaNormale.addAction(emissFattura);
		
		SimpleActionImpl ricezPagamento = new SimpleActionImpl("RicezPagamento", venditaNormale, "Contabile", false);
		venditaNormale.addAction(ricezPagamento);
		
		emissFattura.addNextAction(ricezPagamento);
		
		// A new Names per workflow: actor names are unique within a workflow but may repeat across
		// workflows.
		venditaNormale.generateActors(new Names(random), 3);
		return venditaNormale;
	}

	/**
	 * Only EmissFattura starts automatically; RicezPagamento and then ConsegnaMerce follow one
	 * after the other.
	 */
	private WorkflowImpl makeVenditaConPagamentoAnticipato() {
		WorkflowImpl venditaPagAnt = new WorkflowImpl(
				"VenditaPagAnt" /* VenditaConPagamentoAnticipato */);
		
		SimpleActionImpl consegnaMerce = new SimpleActionImpl("ConsegnaMerce", venditaPagAnt, "Magazziniere", false);
		venditaPagAnt.addAction(consegnaMerce);
		
		SimpleActionImpl emissFattura = new SimpleActionImpl("EmissFattura", venditaPagAnt, "Contabile", true);
		venditaPagAnt.addAction(emissFattura);
		
		SimpleActionImpl ricezPagamento = new SimpleActionImpl("RicezPagamento", venditaPagAnt, "Contabile", false);
		venditaPagAnt.addAction(ricezPagamento);
		
		emissFattura.addNextAction(ricezPagamento);
		ricezPagamento.addNextAction(consegnaMerce);
		
		venditaPagAnt.generateActors(new Names(random), 3);
		return venditaPagAnt;
	}

	/**
	 * Scrittura leads to Controllo, which leads to either Pubblicazione or Revisione; Revisione
	 * returns to Controllo, so a process may cycle.
	 */
	private WorkflowImpl makeRedazioneArticolo() {
		WorkflowImpl redazione = new WorkflowImpl("RedazioneArticolo");
		
		SimpleActionImpl scrittura = new SimpleActionImpl("Scrittura", redazione, "Giornalista", true);
		redazione.addAction(scrittura);
		
		SimpleActionImpl controllo = new SimpleActionImpl("Controllo", redazione, "Redattore", false);
		redazione.addAction(controllo);
		
		SimpleActionImpl revisione = new SimpleActionImpl("Revisione", redazione, "Giornalista", false);
		redazione.addAction(revisione);
		
		SimpleActionImpl pubblicazione = new SimpleActionImpl("Pubblicazione", redazione, "Redattore", false);
		redazione.addAction(pubblicazione);

		scrittura.addNextAction(controllo);
		controllo.addNextAction(revisione);
		controllo.addNextAction(pubblicazione);
		revisione.addNextAction(controllo);
		
		redazione.generateActors(new Names(random), 3);
		
		return redazione;
	}

	/**
	 * AccettazOrdine leads to one of two process actions, each running a workflow passed in;
	 * nothing follows them.
	 */
	private WorkflowImpl makeGestioneVendita(WorkflowImpl venditaPagAnt,
			WorkflowImpl venditaNormale) {
		
		WorkflowImpl gestioneVendita = new WorkflowImpl("GestioneVendita");
		
		SimpleActionImpl accettazOrdine = new SimpleActionImpl("AccettazOrdine", gestioneVendita, "AddettoVendite", true);
		gestioneVendita.addAction(accettazOrdine);
		
		ProcessActionImpl venditaPagAntProc = new ProcessActionImpl("VenditaPagAnt",
				gestioneVendita, "RespVendite", venditaPagAnt, false);
		gestioneVendita.addAction(venditaPagAntProc);

		ProcessActionImpl venditaNormaleProc = new ProcessActionImpl("VenditaNormale",
				gestioneVendita, "RespVendite", venditaNormale, false);
		gestioneVendita.addAction(venditaNormaleProc);
		
		accettazOrdine.addNextAction(venditaPagAntProc);
		accettazOrdine.addNextAction(venditaNormaleProc);
		
		gestioneVendita.generateActors(new Names(random), 3);
		
		return gestioneVendita;
	}

}
