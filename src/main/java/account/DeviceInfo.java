package account;

import data.DataSource;

/**
 * Device details plus a writable locale, on top of DataSource.
 */
public interface DeviceInfo extends DataSource {
  
  String getModel();
  
  int getVersionCode();
  
  void setLocale(String locale);
  
  String getLocale();
  
  String getDeviceId();
}
