/**
 * Test module that needs JDBC, XML, DbUnit, Derby, JUnit, JavaFX and TestFX, and exports telnenia.
 */
module TestBuch3DBUnit {
	requires java.base;
	requires java.sql;
	requires java.xml;
	requires junit;
	requires dbunit;

	requires org.apache.derby.tools;
	requires org.junit.jupiter.api;
	requires javafx.controls;
	requires org.testfx;
	requires org.testfx.junit5;
	exports telnenia;

}
