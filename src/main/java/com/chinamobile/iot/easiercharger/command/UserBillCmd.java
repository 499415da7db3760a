/*
 * Builds a paged, filterable user bill query. The chained setters fill the nested params, which
 * are created together with the command. The JSON forms are produced by Gson from the whole
 * object, and the JSONObject form is made by parsing that Gson string again. By default Gson
 * leaves out null fields, so any filter that is never set, such as city or billNumber, is simply
 * absent from the request.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBillCmd extends BaseCmd {
    /**
     * Created at field initialisation, so the setters below can be called right after construction
     * without a null check.
     */
    private Params params = new Params();
    public UserBillCmd() {
        super("userBill");
    }
    /**
     * Accessors for the filters that the outer class has no shortcut for, such as city, station
     * id, bill number and the bill flags. They are reached only through an instance of this class.
     */
    public static class Params{
        private String city;
        private String chargingStationId;
        private String startTime;//query start
        private String endTime;//query end
        private String userName;
        private String billNumber;
        private String token;
        /**
         * Both flags are strings, not booleans, and stay out of the JSON while null.
         */
        private String useRechargeBill;
        private String useFreeBill;
        private int itemsPerPage = 10;//单页返回条数
        /**
         * Starts at 0 until setPage or setCurrentPage is called.
         */
        private int currentPage;//当前页


        public String getBillNumber() {
            return billNumber;
        }

        public String getChargingStationId() {
            return chargingStationId;
        }

        public String getCity() {
            return city;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getToken() {
            return token;
        }

        public String getUseFreeBill() {
            return useFreeBill;
        }

        public String getUseRechargeBill() {
            return useRechargeBill;
        }

        public String getUserName() {
            return userName;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public void setChargingStationId(String chargingStationId) {
            this.chargingStationId = chargingStationId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUseFreeBill(String useFreeBill) {
            this.useFreeBill = useFreeBill;
        }

        public void setUseRechargeBill(String useRechargeBill) {
            this.useRechargeBill = useRechargeBill;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Returns this, so calls can be chained, for example new UserBillCmd().setToken(t).setName(n).
     */
    public UserBillCmd setName(String userName) {
        params.userName = userName;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it has to come last in a chain or be called on
     * its own.
     */
    public void setPage(int page){
        //单页默认显示10条数据
        params.currentPage = page;
    }

    /**
     * Sets both ends of the range together; passing null for one of them drops that bound from the
     * JSON.
     */
    public UserBillCmd setTimeBound(String start, String end) {
        params.startTime = start;
        params.endTime = end;
        return this;
    }

    public UserBillCmd setToken(String token) {
        params.token = token;
        return this;
    }

    /**
     * Serializes to a string first and then parses it with org.json. If the Gson output were not a
     * valid JSON object, this would throw JSONException.
     */
    @Override
    public JSONObject parse2JsonObj() throws JSONException {
        return new JSONObject(parse2Str());
    }

    @Override
    public String parse2Str() {
        // Passing UserBillCmd.class makes Gson serialize using this class's fields together with
        // the fields inherited from its superclasses, which is how the command name ends up next
        // to params. A new Gson instance is built on every call.
        return (new Gson()).toJson(this, UserBillCmd.class);
    }
}
