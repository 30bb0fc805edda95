/*
 * Models a status block with four int counters and a list of QuesTypeBean entries, each holding an
 * id and a name. Both nested types are static and Serializable, so they can be built and
 * serialized without an outer instance.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_PassMustDo_QuestionType implements Serializable {

    private Entity_PassMustDo_QuestionType.StatusBean status;
    private List<Entity_PassMustDo_QuestionType.QuesTypeBean> quesType;

    public Entity_PassMustDo_QuestionType.StatusBean getStatus() {
        return status;
    }

    public void setStatus(Entity_PassMustDo_QuestionType.StatusBean status) {
        this.status = status;
    }

    public List<Entity_PassMustDo_QuestionType.QuesTypeBean> getQuesType() {
        return quesType;
    }

    public void setQuesType(List<Entity_PassMustDo_QuestionType.QuesTypeBean> quesType) {
        this.quesType = quesType;
    }

    public static class StatusBean implements Serializable {

        /**
         * Nothing here keeps the counters consistent: yidaNum, weidaNum, cuotiNum and weida are
         * set one by one, so, for example, yidaNum 3 and weidaNum 2 are stored as given, with no
         * total derived from them.
         */
        private int yidaNum;
        private int weidaNum;
        private int cuotiNum;
        private int weida;

        public int getYidaNum() {
            return yidaNum;
        }

        public void setYidaNum(int yidaNum) {
            this.yidaNum = yidaNum;
        }

        public int getWeidaNum() {
            return weidaNum;
        }

        public void setWeidaNum(int weidaNum) {
            this.weidaNum = weidaNum;
        }

        public int getCuotiNum() {
            return cuotiNum;
        }

        public void setCuotiNum(int cuotiNum) {
            this.cuotiNum = cuotiNum;
        }

        public int getWeida() {
            return weida;
        }

        public void setWeida(int weida) {
            this.weida = weida;
        }
    }

    public static class QuesTypeBean implements Serializable {

        /**
         * id is a String, so finding an entry by id needs a text comparison with equals, not ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
