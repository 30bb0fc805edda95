package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_HomePage_New implements Serializable {


    public static class DataBean implements Serializable {


        public static class ContentBean implements Serializable {


            public static class InfoBean implements Serializable {
            }

            public static class ContentBeanx implements Serializable {


                public static class ContentBeanXX implements Serializable {


                    public static class PaperBean implements Serializable {
                    }

                    public static class UnitBean implements Serializable {
                    }
                }

                public static class ContentBeanYear implements Serializable {
                }
            }
        }
    }
}
