/*
 * Computes a fare in cents in a JavaFX window from a zone count, a time choice and a "zum Betrieb"
 * checkbox. start creates the controls into fields shared with berechnen, gives each an id and
 * lays them out in a grid. The button runs berechnen, which reads those fields and writes either a
 * prompt or the price into the read-only text area. start must run first, since the fields stay
 * null until then.
 */
package telnenia;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

/**
 * Fenster des Tarifrechners: Zonen, Alter, Uhrzeit und "zum Betrieb" eingeben,
 * Berechnen schreibt den Preis in Cent nach #preis.
 */
public class GuiTarifrechner extends Application {
	// GUI Bestandteile
	private TextField zonen;
	private ComboBox<String> alter;
	private RadioButton billigUhr;
	private RadioButton teuerUhr;
	private CheckBox zumBetrieb;
	private TextArea preis;

	@Override
	public void start(Stage stage) {
		zonen = new TextField();
		zonen.setId("zonen");

		alter = new ComboBox<>();
		alter.setId("alter");
		alter.getItems().addAll("unter 14", "14-64", "über 64");

		// One shared group makes the two time options mutually exclusive, but neither starts
		// selected, so berechnen has to check that one is chosen.
		ToggleGroup uhrzeit = new ToggleGroup();
		billigUhr = new RadioButton("billige Zeit");
		billigUhr.setId("billigUhr");
		billigUhr.setToggleGroup(uhrzeit);
		teuerUhr = new RadioButton("teure Zeit");
		teuerUhr.setId("teuerUhr");
		teuerUhr.setToggleGroup(uhrzeit);

		zumBetrieb = new CheckBox("zum Betrieb");
		zumBetrieb.setId("zumBetrieb");

		Button berechnen = new Button("Berechnen");
		berechnen.setId("berechnen");
		berechnen.setOnAction(e -> berechnen());

		preis = new TextArea();
		preis.setId("preis");
		preis.setEditable(false);
		preis.setPrefRowCount(1);

		GridPane gitter = new GridPane();
		gitter.setHgap(10);
		gitter.setVgap(10);
		gitter.addRow(0, new Label("Zonen"), zonen);
		gitter.addRow(1, new Label("Alter"), alter);
		gitter.addRow(2, new Label("Uhrzeit"), new HBox(10, billigUhr, teuerUhr));
		gitter.addRow(3, new Label("Fahrt"), zumBetrieb);
		gitter.addRow(4, berechnen);
		gitter.addRow(5, new Label("Preis"), preis);

		stage.setTitle("Tarifrechner");
		stage.setScene(new Scene(gitter));
		stage.show();
	}

	/**
	 * Zonen, die keine ganze Zahl ab 1 sind, zaehlen als eine Zone. Das Alter aendert
	 * den Preis nicht, muss aber gewaehlt sein.
	 */
	private void berechnen() {
		if (alter.getValue() == null || !(billigUhr.isSelected() || teuerUhr.isSelected())) {
			preis.setText("Bitte Alter und Uhrzeit wählen");
			return;
		}
		int anzahl;
		try {
			// Trimming lets " 3 " parse as 3, and zero or negative counts are raised to 1.
			anzahl = Math.max(1, Integer.parseInt(zonen.getText().trim()));
		} catch (NumberFormatException e) {
			anzahl = 1;
		}
		int cent;
		// The flat 30 cents needs both the checkbox and exactly one zone; two zones fall through
		// to the formula.
		if (zumBetrieb.isSelected() && anzahl == 1) {
			cent = 30;
		} else {
			// For example, 3 zones at the expensive time give 40 + 3*90 = 310, and at the cheap
			// time 40 + 3*45 = 175.
			cent = 40 + anzahl * (teuerUhr.isSelected() ? 90 : 45);
		}
		preis.setText(cent + " Cent");
	}

	public static void main(String[] args) {
		// launch creates an instance of this class and calls start on the JavaFX application
		// thread.
		launch(args);
	}
}
