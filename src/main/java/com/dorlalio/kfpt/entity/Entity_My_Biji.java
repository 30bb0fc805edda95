/*
 * Carries a data object holding a note list. Each entry has a thumb, a list of content strings, a
 * name, a type and an other_id. Access at each level is plain get and set with no checks, so a
 * missing data, note or contents key reaches the caller as null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_My_Biji {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<NoteBean> note;

        public List<NoteBean> getNote() {
            return note;
        }

        public void setNote(List<NoteBean> note) {
            this.note = note;
        }

        public static class NoteBean {
            private String thumb;
            /**
             * contents is the only multi-valued field in an entry. Its order is whatever order the
             * list was filled in, and the getter hands back that same list rather than a copy.
             */
            private List<String> contents;
            private String name;
            private String type;
            private String other_id;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public List<String> getContents() {
                return contents;
            }

            public void setContents(List<String> contents) {
                this.contents = contents;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOther_id() {
                return other_id;
            }

            public void setOther_id(String other_id) {
                this.other_id = other_id;
            }
        }
    }
}
