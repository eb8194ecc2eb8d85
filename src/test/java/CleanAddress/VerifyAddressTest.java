/*
 * JUnit 4 tests for VerifyAddress. The display and reset() checks need no database. The verify()
 * cases point the VerifyAddress.url system property at the jdbc:stub: driver, which looks postal
 * codes up in a three-entry table. The last test then switches to the Oracle thin url and expects
 * the earlier outputs to be cleared.
 */
package CleanAddress;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class VerifyAddressTest{

  /**
   * Removing the property keeps a url set by one test from reaching the next, which may run in any
   * order.
   */
  @After
  public void clearUrl() {
    System.clearProperty("VerifyAddress.url");
  }

  // the database stand-in in stubs/ answers jdbc:stub: urls
  private VerifyAddress verify(String address_1, String postal_code) throws Exception {
    // The url is set before the object is built and before verify() is called.
    System.setProperty("VerifyAddress.url", "jdbc:stub:runr");
    VerifyAddress va = new VerifyAddress();
    va.address_name = " jane doe ";
    va.address_1 = address_1;
    va.city = "wrong town";
    va.postal_code = postal_code;
    va.country_code = "us";
    va.verify();
    return va;
  }

  @Test
  public void showsEmptyValuesAndResets() {
    VerifyAddress va = new VerifyAddress();
    assertEquals("", va.getString(va.latitude));
    // The cast picks the String overload of getString, since a bare null would be ambiguous beside
    // the float and int ones.
    assertEquals("", va.getString((String) null));
    assertEquals("", va.getString(-1.0F));
    assertEquals("", va.getString(-1));
    assertEquals("12.5", va.getString(12.5F));
    assertEquals("7", va.getString(7));
    va.city = "x";
    va.telephone_format = "x";
    va.address_status_code = "V";
    va.telephone_distance = 3;
    va.longitude = 2.0F;
    // reset() is expected to clear both input and output fields, with text set to "" and numbers
    // set to the -1 marker.
    va.reset();
    assertEquals("", va.city + va.telephone_format + va.address_status_code);
    assertEquals(-1, va.telephone_distance);
    assertEquals(-1.0F, va.longitude, 0.0F);
  }

  @Test
  public void verifiesKnownAndFaultyAddresses() throws Exception {
    VerifyAddress va = verify("1 main st ", "62701");
    assertEquals("JANE DOE", va.address_name);
    assertEquals("SPRINGFIELD", va.city);
    assertEquals("V", va.address_status_code);
    assertEquals("", va.getString(va.address_error_code));
    assertEquals("Y", va.dpv_status_code);
    assertEquals("1 MAIN ST", va.formatted_address_1);
    assertEquals("SPRINGFIELD IL 62701", va.formatted_address_3);
    assertEquals(39.80F, va.latitude, 0.0F);
    assertEquals(-89.65F, va.longitude, 0.0F);
    // The stub leaves the telephone distance null, and the test expects it to come back as -1,
    // which getString shows as empty.
    assertEquals("", va.getString(va.telephone_distance));

    va = verify("", "00000");
    // An empty address_1 is reported before the unknown postal code, so the error is ADDRESS_1,
    // not POSTAL_CODE.
    assertEquals("E", va.address_status_code);
    assertEquals("ADDRESS_1", va.address_error_code);
    // Because 00000 is not in the table, the city stays as given and the state is empty; the join
    // gives "WRONG TOWN  00000", and collapsing repeated spaces gives the single-spaced line.
    assertEquals("WRONG TOWN 00000", va.formatted_address_3);
    assertEquals(-1.0F, va.latitude, 0.0F);
    assertEquals("", va.getString(va.latitude) + va.getString(va.longitude));

    assertEquals("POSTAL_CODE", verify("1 main st", "00000").address_error_code);
  }

  @Test
  public void failedCallPrintsAndClearsOutputs() throws Exception {
    VerifyAddress va = verify("1 main st", "62701");
    assertEquals("V", va.address_status_code);
    // a closed local port, through the real driver
    System.setProperty("VerifyAddress.url", "jdbc:oracle:thin:@localhost:1:x");
    va.verify();
    assertEquals("", va.address_status_code + va.formatted_address_3 + va.fv_plsql_return_code);
    assertEquals(-1.0F, va.latitude, 0.0F);
    assertEquals(-1, va.telephone_distance);
  }
}
