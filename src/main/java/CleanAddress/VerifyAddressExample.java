/*
 * Runs one address verification from the command line by filling the nine input fields of a
 * VerifyAddress from positional arguments, calling verify() once, and then reading every field
 * back. The inputs are printed after verify(), so they show whatever the call left in those fields
 * rather than the arguments as typed.
 */
package CleanAddress;

/*
 Example caller of VerifyAddress: up to nine arguments in the order of the input fields
 (missing ones stay empty), then every input and output field as "name: value".
*/

public class VerifyAddressExample{

  public static void main(String[] args) throws Exception {
    VerifyAddress va = new VerifyAddress();
    // set the inputs
    String[] in = new String[9];
    // Missing arguments become "" so that every input field is set to a non-null value, and
    // arguments past the ninth are ignored; for example, three arguments fill address_name,
    // address_1 and address_2 and leave the other six empty.
    for (int i = 0; i < in.length; i++) {
      in[i] = (i < args.length ? args[i] : "");
    }
    va.address_name = in[0];
    va.address_1 = in[1];
    va.address_2 = in[2];
    va.city = in[3];
    va.state_province = in[4];
    va.postal_code = in[5];
    va.country_code = in[6];
    va.telephone_number = in[7];
    va.telephone_format = in[8];
    // call the address verification engine
    va.verify();
    // show the results
    System.out.println("address_name: " + va.getString(va.address_name));
    System.out.println("address_1: " + va.getString(va.address_1));
    System.out.println("address_2: " + va.getString(va.address_2));
    System.out.println("city: " + va.getString(va.city));
    System.out.println("state_province: " + va.getString(va.state_province));
    System.out.println("postal_code: " + va.getString(va.postal_code));
    System.out.println("country_code: " + va.getString(va.country_code));
    System.out.println("telephone_number: " + va.getString(va.telephone_number));
    System.out.println("telephone_format: " + va.getString(va.telephone_format));
    System.out.println("address_status_code: " + va.getString(va.address_status_code));
    System.out.println("address_error_code: " + va.getString(va.address_error_code));
    System.out.println("dpv_status_code: " + va.getString(va.dpv_status_code));
    System.out.println("formatted_address_1: " + va.getString(va.formatted_address_1));
    System.out.println("formatted_address_2: " + va.getString(va.formatted_address_2));
    System.out.println("formatted_address_3: " + va.getString(va.formatted_address_3));
    System.out.println("formatted_address_4: " + va.getString(va.formatted_address_4));
    System.out.println("gender: " + va.getString(va.gender));
    System.out.println("telephone_distance: " + va.getString(va.telephone_distance));
    System.out.println("latitude: " + va.getString(va.latitude));
    System.out.println("longitude: " + va.getString(va.longitude));
    System.out.println("fv_plsql_return_code: " + va.getString(va.fv_plsql_return_code));
    System.out.println("fv_plsql_return_description: " + va.getString(va.fv_plsql_return_description));
  }
}
