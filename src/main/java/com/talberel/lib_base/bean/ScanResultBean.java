/*
 * Splits scan results into a success list and a fail list of Model entries, each holding a
 * message, an sn string and a spec model.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanResultBean implements Serializable{
    /**
     * Both lists start empty instead of null, so the getters return a usable list on a new
     * instance; the setters can still replace either list with null.
     */
    public ArrayList<Model> success = new ArrayList<>();
    public ArrayList<Model> fail = new ArrayList<>();

    public ArrayList<Model> getFail() {
        return fail;
    }

    public ArrayList<Model> getSuccess() {
        return success;
    }

    public void setFail(ArrayList<Model> fail) {
        this.fail = fail;
    }

    public void setSuccess(ArrayList<Model> success) {
        this.success = success;
    }

    /**
     * Model is static and Serializable, which the outer class needs, since serializing a list with
     * non-serializable elements throws NotSerializableException.
     */
    public static class Model implements Serializable {

        public String message;
        public String sn;
        public String specModel;

        public String getMessage() {
            return message;
        }

        public String getSn() {
            return sn;
        }

        public String getSpecModel() {
            return specModel;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSpecModel(String specModel) {
            this.specModel = specModel;
        }
    }
}
