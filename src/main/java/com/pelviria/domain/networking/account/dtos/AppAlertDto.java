package com.pelviria.domain.networking.account.dtos;

import java.util.Date;
import java.util.Map;

/**
 * An alert as public fields with no accessors: its id, when it was made, its text, the event that
 * it opens and the key/value pairs that this event needs.
 */
public class AppAlertDto {

    public long AlertId;
    public Date CreationDate;
    public String Message;
    public int EventCode;
    public boolean Read;
    public Map<String, String> Properties;

}
