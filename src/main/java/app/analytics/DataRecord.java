/*
 * Plain data holder with four public fields and no logic.
 */
package app.analytics;

import java.util.Date;

public class DataRecord {

    public String type;
    public String name;
    public Date createdDate;
    public String code;

    public DataRecord() {
    }
}
