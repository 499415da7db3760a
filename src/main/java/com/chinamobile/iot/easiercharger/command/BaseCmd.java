/*
 * Base for request commands: it holds the public cmd name, and both parse methods return null
 * unless a subclass overrides them.
 */
package com.chinamobile.iot.easiercharger.command;

import org.json.JSONException;
import org.json.JSONObject;

//请求命令的基类
public class BaseCmd {
    public String cmd;

    public BaseCmd(String cmd) {
        this.cmd = cmd;
    }


    //解析成JsonObject
    public JSONObject parse2JsonObj() throws JSONException {
        return null;
    }

    //直接解析成String
    public String parse2Str(){
        return null;
    }
}
