package account;

import data.DataSource;

/**
 * The stored account: its session token, the API version stamped into its profile, its device id
 * and a description of the device, on top of DataSource.
 */
public interface DeviceInfo extends DataSource {
  
  String getToken();
  
  int getApiVersion();
  
  void setDeviceId(String deviceId);
  
  String getDeviceDescription();
  
  String getDeviceId();
}
