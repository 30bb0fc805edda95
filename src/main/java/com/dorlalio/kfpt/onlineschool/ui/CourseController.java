/*
 * Builds a course display name: the "column" and "bigcolumn" types give class_name-column_name,
 * while "big" and any other type give class_name alone.
 */
package com.dorlalio.kfpt.onlineschool.ui;

public class CourseController {

    public static String getCourseName(String class_name,String column_name,String class_type){
        String course_name = class_name;
        switch (class_type){
            case "big":
                course_name = class_name;
                break;
            case "column":
                course_name = class_name+"-"+column_name;
                break;
            case "bigcolumn":
                course_name = class_name+"-"+column_name;
                break;

        }
        return course_name;
    }

}
