package CleanAddress;

/*
 Stand-in for the Oracle database with the address verification engine (test classpath only):
 a JDBC driver for jdbc:stub: urls whose procedure call works out its outputs from the nine
 inputs and a small postal code table. It answers only the calls verify() makes.
*/

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class StubDriver implements Driver{

  // postal code: city, state, latitude, longitude
  static final Map<String, String[]> POSTAL_CODES = Map.of(
    "62701", new String[] {"SPRINGFIELD", "IL", "39.80", "-89.65"},
    "10001", new String[] {"NEW YORK", "NY", "40.75", "-73.99"},
    "94105", new String[] {"SAN FRANCISCO", "CA", "37.79", "-122.39"});

  // drivermanager loads a listed driver but does not register it
  static {
    try {
      DriverManager.registerDriver(new StubDriver());
    } catch (SQLException sqle) {
      throw new ExceptionInInitializerError(sqle);
    }
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith("jdbc:stub:");
  }

  public Connection connect(String url, Properties info) {
    if (!acceptsURL(url)) {
      return null;
    }
    return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
      (proxy, method, args) -> {
        switch (method.getName()) {
          case "prepareCall": return prepareCall();
          case "close": return null;
          default: throw new SQLFeatureNotSupportedException(method.getName());
        }
      });
  }

  // a call of the procedure: values 1 to 9 in, 1 to 8 and 10 to 22 out
  static CallableStatement prepareCall() {
    String[] in = new String[10];
    String[] out = new String[23];
    // the last value read, for wasNull
    int[] last = new int[1];
    return (CallableStatement) Proxy.newProxyInstance(StubDriver.class.getClassLoader(), new Class<?>[] {CallableStatement.class},
      (proxy, method, args) -> {
        if (method.getName().startsWith("get")) {
          last[0] = (Integer) args[0];
        }
        switch (method.getName()) {
          case "setString": in[(Integer) args[0]] = (String) args[1]; return null;
          case "registerOutParameter": case "close": return null;
          case "executeUpdate": verify(in, out); return 0;
          case "getString": return out[(Integer) args[0]];
          // a null gives 0, as in jdbc
          case "getInt": return (out[(Integer) args[0]] == null ? 0 : Integer.parseInt(out[(Integer) args[0]]));
          case "getFloat": return (out[(Integer) args[0]] == null ? 0.0F : Float.parseFloat(out[(Integer) args[0]]));
          case "wasNull": return out[last[0]] == null;
          default: throw new SQLFeatureNotSupportedException(method.getName());
        }
      });
  }

  static void verify(String[] in, String[] out) {
    String[] v = new String[out.length];
    // a null input counts as empty; 1 to 8 come back trimmed and upper-cased
    for (int i = 1; i <= 8; i++) {
      v[i] = (in[i] == null ? "" : in[i].trim().toUpperCase());
    }
    String[] place = POSTAL_CODES.get(v[6]);
    if (place != null) {
      v[4] = place[0];
      v[5] = place[1];
      v[19] = place[2];
      v[20] = place[3];
    }
    boolean valid = !v[2].isEmpty() && place != null;
    v[10] = (valid ? "V" : "E");
    v[11] = (valid ? "" : v[2].isEmpty() ? "ADDRESS_1" : "POSTAL_CODE");
    v[12] = (valid ? "Y" : "N");
    // formatted lines
    v[13] = v[2];
    v[14] = v[3];
    v[15] = String.join(" ", v[4], v[5], v[6]).trim().replaceAll(" +", " ");
    v[16] = v[7];
    // gender (17) and the telephone distance (18) are not worked out
    v[21] = "0";
    v[22] = "OK";
    // oracle holds an empty string as null
    for (int i = 1; i < v.length; i++) {
      out[i] = (v[i] == null || v[i].isEmpty() ? null : v[i]);
    }
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
