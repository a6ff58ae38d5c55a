/*
 * Holds model settings as public fields, each null, false or 0 until assigned, with no logic.
 */
package com.norrelor.cn.data.entity;

public class PicConfigBean implements java.io.Serializable {
    public String description;
    public String sampler_index;
    public int steps;
    public boolean enable_hr;
    public int cfg_scale;
    public int modelType;
    public long seed;
    public String negative_prompt;
    public String modelName;
}
