/*
 * Describes a set of inputs: errcode and msg at the top level, then a DataBean with a description
 * and a subsidiary list of SubsidiaryBean items. Each item names an input by title, input_name and
 * input_type, has a required marker, and lists input_values as edesc and evalue pairs. Every field
 * is a String, so required and input_type are compared as text by whatever reads them, and nothing
 * here checks that they agree.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_CaseReport_Tag {
    /**
     * errcode is text, so a success check compares strings rather than numbers.
     */
    private String errcode;
    private String msg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String description;
        /**
         * Entries keep the order they were set in; nothing here sorts them or removes duplicates.
         */
        private List<SubsidiaryBean> subsidiary;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<SubsidiaryBean> getSubsidiary() {
            return subsidiary;
        }

        public void setSubsidiary(List<SubsidiaryBean> subsidiary) {
            this.subsidiary = subsidiary;
        }

        public static class SubsidiaryBean {
            private String title;
            private String input_name;
            private String input_type;
            /**
             * A String rather than a boolean; the class does not interpret it, so the reader
             * decides which value counts as required.
             */
            private String required;
            /**
             * Can be null or empty, so callers check for null before iterating it.
             */
            private List<Input_valuesBean> input_values;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInput_name() {
                return input_name;
            }

            public void setInput_name(String input_name) {
                this.input_name = input_name;
            }

            public String getInput_type() {
                return input_type;
            }

            public void setInput_type(String input_type) {
                this.input_type = input_type;
            }

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public List<Input_valuesBean> getInput_values() {
                return input_values;
            }

            public void setInput_values(List<Input_valuesBean> input_values) {
                this.input_values = input_values;
            }

            /**
             * Each item is a pair of two Strings, edesc and evalue, which are set and read
             * independently.
             */
            public static class Input_valuesBean {
                private String edesc;
                private String evalue;

                public String getEdesc() {
                    return edesc;
                }

                public void setEdesc(String edesc) {
                    this.edesc = edesc;
                }

                public String getEvalue() {
                    return evalue;
                }

                public void setEvalue(String evalue) {
                    this.evalue = evalue;
                }
            }
        }
    }
}
