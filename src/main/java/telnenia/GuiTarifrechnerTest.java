/*
 * Drives the tariff calculator GUI through TestFX. Each test enters zones, picks an age band and a
 * time of day, and may tick the business checkbox. It then clicks calculate and compares the text
 * shown in the price field. Helpers find controls by CSS id selectors and either set them on the
 * FX application thread or click them with the mouse. berechnenAusfuehren must be called last,
 * because it reads the result right after its click.
 */
package telnenia;

import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SelectionModel;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.stage.Stage;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

@ExtendWith(ApplicationExtension.class)
public class GuiTarifrechnerTest {
	// GUI Bestandteile
	private Stage stage; 

	@Start
	public void start(Stage stage) throws Exception {
		// GUI-Bestandteile werden mit der Stage verknuepft
		 
		  this.stage = stage; 
		GuiTarifrechner tarifrechner = new GuiTarifrechner();
		 
		// Building the calculator on the supplied stage is what lets the #-lookups in the helpers
		// find its controls.
		tarifrechner.start(stage);
	}


	/**
	 * Sets the text directly, so any string reaches the calculator, including the non-numeric
	 * input used in test5.
	 */
	public void zonenEingeben(FxRobot robot, String eingabe) {
		// erhalten GUI Komponenten
		TextField zonenField = robot.lookup("#zonen").query();

		// Textfeld befuellen, im FX Application Thread
		robot.interact(() -> zonenField.setText(eingabe));

		// eine echte Eingebe haette
		// vor dem Druck auf den Button
		// einen FocusLosst ausgeloest
		// aber das machen wir erstmal nicht
	}
	


	
	/**
	 * Clicks calculate with a real mouse event and returns what #preis then holds: a price such as
	 * "30 Cent", or the error message checked in test7.
	 */
	public String berechnenAusfuehren(FxRobot robot) {
		// Button ermitteln
		Button berechnenButton = robot.lookup("#berechnen").query();

		// Benutzereingabe (Drücken auf den Berechnen- Button)
		robot.clickOn(berechnenButton);

		// Auf eine Fehlersuche dürfen wir verzichten
		// könnten wir hier noch einen Abfrage der Erzeugten Fehlermeldung anbauen

		// erhalten TextArea, in dem der Preis steht und
		// geben deren Inhalt zurueck
		TextInputControl preisArea = robot.lookup("#preis").query();

		return preisArea.getText();

}
	
	
	   public void alterUnter14Waehlen(FxRobot robot) {
		    // The selection runs inside interact because JavaFX controls may only be changed on
		    // the application thread.
		    robot.interact(() -> 
		    {
		         @SuppressWarnings("unchecked")
		         ComboBox<String> alterCombo = robot.lookup("#alter").query();
		    
		         SelectionModel<String> selection = alterCombo.getSelectionModel();
		         selection.select("unter 14");
		    });
	   }
	   public void alterUeber64Waehlen(FxRobot robot) {
		    robot.interact(() -> 
		    {
		         @SuppressWarnings("unchecked")
		         ComboBox<String> alterCombo = robot.lookup("#alter").query();
		    
		         SelectionModel<String> selection = alterCombo.getSelectionModel();
		         selection.select("über 64");
		    });
	   }	   
	   
	   public void alter1464Waehlen(FxRobot robot) {
		    robot.interact(() -> 
		    {
		         @SuppressWarnings("unchecked")
		         ComboBox<String> alterCombo = robot.lookup("#alter").query();
		    
		         SelectionModel<String> selection = alterCombo.getSelectionModel();
		         selection.select("14-64");
		    });
	   }	   
	   
	   /**
	    * Radio buttons and the checkbox are clicked rather than set in code, so they go through
	    * the same event handling as a user's click.
	    */
	   public void billigUhrWaehlen(FxRobot robot) {
		   RadioButton billigUhrRadio = robot.lookup("#billigUhr").query();
 		   robot.clickOn(billigUhrRadio);
	   }
	   
	   public void teuerUhrWaehlen(FxRobot robot) {
		   RadioButton teuerUhrRadio = robot.lookup("#teuerUhr").query();
		   robot.clickOn(teuerUhrRadio);
	   }
	   
	   /**
	    * Each click toggles the checkbox, so each test calls this at most once, starting from the
	    * rebuilt GUI's initial state.
	    */
	   public void zumBetriebKlicken (FxRobot robot) {
		   CheckBox zumBetriebCheck = robot.lookup("#zumBetrieb").query();
	       robot.clickOn(zumBetriebCheck);
	   }
	@Test
	public void test1(FxRobot robot) {		
		zonenEingeben(robot, "1");			
	    alterUnter14Waehlen(robot);
	    teuerUhrWaehlen(robot);
	    zumBetriebKlicken(robot);
	    
	    // Zone 1, under 14, expensive time and business use must give 30 Cent.
	    Assertions.assertEquals( "30 Cent",  berechnenAusfuehren(robot));	    
	}
	
	@Test
	public void test2(FxRobot robot) {
		zonenEingeben(robot, "2");
	    alter1464Waehlen(robot);
	    billigUhrWaehlen(robot);
	    Assertions.assertTrue(berechnenAusfuehren(robot).equals("130 Cent"));
	    
	}
	@Test
	public void test3(FxRobot robot) {
		zonenEingeben(robot, "1");	    
	    alter1464Waehlen(robot);
	    billigUhrWaehlen(robot);
	    
	    zumBetriebKlicken(robot);
	    // Same expected price as test1, reached with age 14-64 and cheap time.
	    Assertions.assertTrue(berechnenAusfuehren(robot).equals("30 Cent"));
	}
	@Test
	public void test4(FxRobot robot) {
		zonenEingeben(robot, "2");	
	    alterUeber64Waehlen(robot);
	    teuerUhrWaehlen(robot);
	    
	    Assertions.assertTrue(berechnenAusfuehren(robot).equals("220 Cent"));
	}
	@Test
	public void test5(FxRobot robot) {		
		// A non-numeric zones entry with 14-64 and expensive time is expected to give 130 Cent,
		// not an error message.
		zonenEingeben(robot, "Hai");	
	    alter1464Waehlen(robot);
	    teuerUhrWaehlen(robot);
	    
	    Assertions.assertTrue(berechnenAusfuehren(robot).equals("130 Cent"));
	}
	@Test
	public void test6(FxRobot robot) {		
		zonenEingeben(robot, "3");	
	    alterUnter14Waehlen(robot);
	    billigUhrWaehlen(robot);
	    
	    zumBetriebKlicken(robot);
	    Assertions.assertTrue(berechnenAusfuehren(robot).equals("175 Cent"));
	}
	@Test
	public void test7(FxRobot robot) {
		// Ohne gewaehltes Alter gibt es keinen Preis, sondern die Fehlermeldung.
		zonenEingeben(robot, "2");
	    teuerUhrWaehlen(robot);
	    
	    Assertions.assertEquals("Bitte Alter und Uhrzeit wählen", berechnenAusfuehren(robot));
	}
}
