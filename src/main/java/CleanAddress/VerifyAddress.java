package CleanAddress;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;

/*
 This example is to verify the Clean Address Verification Engine PL/SQL API.

Input: All input values must be supplied as strings.

Output: Numeric values are converted to strings by getString.
        empty float and integer values are held as -1.
*/

public class VerifyAddress{

  // Note: All input values will be specified as String objects.
  public String address_name;
  public String address_1;
  public String address_2;
  public String city;
  public String state_province;
  public String postal_code;
  public String country_code;
  public String telephone_number;
  public String telephone_format;

  // Output values, filled in by verify().
  public String address_status_code;
  public String address_error_code;
  public String dpv_status_code;
  public String formatted_address_1;
  public String formatted_address_2;
  public String formatted_address_3;
  public String formatted_address_4;
  public String gender;
  public int telephone_distance;
  public float latitude;
  public float longitude;
  public String fv_plsql_return_code;
  public String fv_plsql_return_description;

  public VerifyAddress(){
    reset();
  }

  public void reset(){
    address_name = "";
    address_1 = "";
    address_2 = "";
    city = "";
    state_province = "";
    postal_code = "";
    country_code = "";
    telephone_number = "";
    telephone_format = "";
    resetOutput();
  }

  /**
   * Numeric outputs use -1 as their empty value, and the getString overloads rely on that.
   */
  public void resetOutput(){
    address_status_code = "";
    address_error_code = "";
    dpv_status_code = "";
    formatted_address_1 = "";
    formatted_address_2 = "";
    formatted_address_3 = "";
    formatted_address_4 = "";
    gender = "";
    telephone_distance = -1;
    latitude = -1;
    longitude = -1;
    fv_plsql_return_code = "";
    fv_plsql_return_description = "";
  }

  // simple method to return a String for a String
  public String getString(String tmp) {
    // A null from the database becomes an empty string.
    return (tmp == null ? "" : tmp);
  }

  // method to return a String for a float
  public String getString(float tmp) {
    // -1 marks an empty value, so getString(-1.0F) returns "" while getString(12.5F) returns
    // "12.5".
    return (tmp == -1.0F ? "" : Float.toString(tmp));
  }

  // method to return a String for an int
  public String getString(int tmp) {
    return (tmp == -1 ? "" : Integer.toString(tmp));
  }

  /**
   * Outputs are cleared first, so a call that fails before the results are read cannot leave the
   * previous call's results behind.
   */
  public void verify() throws SQLException {
    // reset output variables
    resetOutput();
    // create place holder statement
    String sql = "BEGIN CLEAN_Address_Wrapper.Verify( ? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?  ); END;";
    // create handles to DB objects
    Connection conn = null;
    CallableStatement cmd = null;
    try{
          // set username / password
          String username = "clnaddr";
          String password = "<password>";
          // may need to change the TNS!!!
          String url = System.getProperty("VerifyAddress.url", "jdbc:oracle:thin:@127.0.0.1:1521:runr");
          // get instance of driver
          Class.forName("oracle.jdbc.driver.OracleDriver");
          // get connection
          conn = DriverManager.getConnection(url, username, password);
          // get callable statement
          cmd = conn.prepareCall(sql);
          // bind input parameters
          cmd.setString(1, this.address_name);
          cmd.setString(2, this.address_1);
          cmd.setString(3, this.address_2);
          cmd.setString(4, this.city);
          cmd.setString(5, this.state_province);
          cmd.setString(6, this.postal_code);
          cmd.setString(7, this.country_code);
          cmd.setString(8, this.telephone_number);
          cmd.setString(9, this.telephone_format);
          // bind output parameters
          cmd.registerOutParameter(1, Types.VARCHAR);
          cmd.registerOutParameter(2, Types.VARCHAR);
          cmd.registerOutParameter(3, Types.VARCHAR);
          cmd.registerOutParameter(4, Types.VARCHAR);
          cmd.registerOutParameter(5, Types.VARCHAR);
          cmd.registerOutParameter(6, Types.VARCHAR);
          cmd.registerOutParameter(7, Types.VARCHAR);
          cmd.registerOutParameter(8, Types.VARCHAR);
          cmd.registerOutParameter(10, Types.VARCHAR);
          cmd.registerOutParameter(11, Types.VARCHAR);
          cmd.registerOutParameter(12, Types.VARCHAR);
          cmd.registerOutParameter(13, Types.VARCHAR);
          cmd.registerOutParameter(14, Types.VARCHAR);
          cmd.registerOutParameter(15, Types.VARCHAR);
          cmd.registerOutParameter(16, Types.VARCHAR);
          cmd.registerOutParameter(17, Types.VARCHAR);
          cmd.registerOutParameter(18, Types.INTEGER);
          cmd.registerOutParameter(19, Types.FLOAT);
          cmd.registerOutParameter(20, Types.FLOAT);
          cmd.registerOutParameter(21, Types.VARCHAR);
          cmd.registerOutParameter(22, Types.VARCHAR);
          // show what will be executed
          System.out.println("Executing: [" + sql + "]");
          // execute
          cmd.executeUpdate();
          // collect return values
          this.address_name = cmd.getString(1);
          this.address_1 = cmd.getString(2);
          this.address_2 = cmd.getString(3);
          this.city = cmd.getString(4);
          this.state_province = cmd.getString(5);
          this.postal_code = cmd.getString(6);
          this.country_code = cmd.getString(7);
          this.telephone_number = cmd.getString(8);
          this.address_status_code = cmd.getString(10);
          this.address_error_code = cmd.getString(11);
          this.dpv_status_code = cmd.getString(12);
          this.formatted_address_1 = cmd.getString(13);
          this.formatted_address_2 = cmd.getString(14);
          this.formatted_address_3 = cmd.getString(15);
          this.formatted_address_4 = cmd.getString(16);
          this.gender = cmd.getString(17);
          this.telephone_distance = cmd.getInt(18);
          // a null is returned as 0, so it is checked with wasNull
          this.telephone_distance = (cmd.wasNull() ? -1 : this.telephone_distance);
          this.latitude = cmd.getFloat(19);
          // check for empty - null entries are returned as 0
          this.latitude = (this.latitude == 0.0F ? -1.0F : this.latitude);
          this.longitude = cmd.getFloat(20);
          this.longitude = (this.longitude == 0.0F ? -1.0F : this.longitude);
          this.fv_plsql_return_code = cmd.getString(21);
          this.fv_plsql_return_description = cmd.getString(22);
    } catch (SQLException sqle) {
      // SQL errors are printed, not rethrown, so callers must check the output fields rather than
      // rely on an exception.
      sqle.printStackTrace();
    } catch (ClassNotFoundException cnfe) {
      cnfe.printStackTrace();
    } finally {
      // The statement is closed before the connection. Each close has its own try, so a failed
      // statement close still lets the connection close.
      if (cmd != null) {
        try {
          cmd.close();
        } catch (SQLException sqle) {
          sqle.printStackTrace();
        }
      }
      if (conn != null) {
        try{
          conn.close();
        } catch (SQLException sqle) {
          sqle.printStackTrace();
        }
      }
    }
  }
}
