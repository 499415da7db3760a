/*
 * A "DCenabled" request; the token is copied from MyApp when the object is built, so later token
 * changes are not seen.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class DataCollectRequest extends BaseCmd{
    Param params = new Param();

    public DataCollectRequest(){
        super("DCenabled");
    }
    public class Param{
        String token = MyApp.getInstance().getToken();

    }

}
