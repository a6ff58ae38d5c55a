/*
 * Builds a fresh ChooseItem option list on each call. modeData parses the JSON string from
 * AccountSp.getModelType into PicConfigBean entries and turns each entry into an item. sizeData
 * returns six fixed aspect-ratio options, and the other four methods return new empty lists.
 */
package com.norrelor.cn.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.PicConfigBean;
import com.norrelor.cn.data.sp.AccountSp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataMaker {

    /**
     * 模型
     */
    public static List<ChooseItem> modeData() {
        List<ChooseItem> modes = new ArrayList<>();
        String modelType = AccountSp.getModelType();
        int[] icons = {2131558514, 2131558512, 2131558513, 2131558513};
        // The anonymous TypeToken subclass keeps the ArrayList<PicConfigBean> element type at
        // runtime, so Gson builds PicConfigBean objects rather than maps.
        Type type = new TypeToken<ArrayList<PicConfigBean>>(){}.getType();
        // Expects a JSON array; malformed JSON makes Gson throw JsonSyntaxException.
        List<PicConfigBean> list = new Gson().fromJson(modelType, type);
        // There are four icons; any model past the fourth takes the last one.
        for (int i = 0; i < list.size(); i++) {
            PicConfigBean picConfigBean = list.get(i);
            // Only the first model starts selected. With five models, indexes 0 to 4 take
            // icons[0], icons[1], icons[2], icons[3] and icons[3].
            ChooseItem chooseItem = new ChooseItem(picConfigBean.modelType, picConfigBean.description, picConfigBean.modelName, i == 0, icons[Math.min(i, icons.length - 1)],picConfigBean);
            modes.add(chooseItem);
        }
        return modes;
    }

    /**
     * 尺寸
     */
    public static List<ChooseItem> sizeData() {
        List<ChooseItem> sizes = new ArrayList<>();
        // Only 1:1 starts selected. Each option holds a 标准 size and a 高清 size. For the first four
        // options 高清 doubles both sides (512x512 to 1024x1024), while 4:3 and 3:4 scale by 1.25
        // (1024x768 to 1280x960).
        sizes.add(new ChooseItem("1:1\n头像logo", true, new ChooseItem.ExpandValueBean("标准","512x512","0"), new ChooseItem.ExpandValueBean("高清","1024x1024","0"),2131558557));
        sizes.add(new ChooseItem("1:2\n手机壁纸", false, new ChooseItem.ExpandValueBean("标准","512x1024","0"), new ChooseItem.ExpandValueBean("高清","1024x2048","0"),2131558558));
        sizes.add(new ChooseItem("9:16\n高清海报", false, new ChooseItem.ExpandValueBean("标准","576x1024","0"), new ChooseItem.ExpandValueBean("高清","1152x2048","0"),2131558561));
        sizes.add(new ChooseItem("16:9\n电脑桌面", false, new ChooseItem.ExpandValueBean("标准","1024x576","0"), new ChooseItem.ExpandValueBean("高清","2048x1152","0"),2131558556));
        sizes.add(new ChooseItem("4:3\n横幅配图", false, new ChooseItem.ExpandValueBean("标准","1024x768","0"), new ChooseItem.ExpandValueBean("高清","1280x960","0"),2131558560));
        sizes.add(new ChooseItem("3:4\n文章配图", false, new ChooseItem.ExpandValueBean("标准","768x1024","0"), new ChooseItem.ExpandValueBean("高清","960x1280","0"),2131558559));
        return sizes;
    }

    /**
     * 风格
     */
    public static List<ChooseItem> styleData() {
        List<ChooseItem> styles = new ArrayList<>();
        return styles;
    }

    /**
     * 画家
     */
    public static List<ChooseItem> artistData() {
        List<ChooseItem> artists = new ArrayList<>();
        return artists;
    }

    /**
     * 数量
     */
    public static List<ChooseItem> countData() {
        List<ChooseItem> counts = new ArrayList<>();
        return counts;
    }

    /**
     * 润饰
     */
    public static List<ChooseItem> embellishData() {
        List<ChooseItem> embellishs = new ArrayList<>();
        return embellishs;
    }

}
