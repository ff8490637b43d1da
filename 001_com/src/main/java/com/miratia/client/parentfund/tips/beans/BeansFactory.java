/*
 * Returns a fixed, hard-coded list of six TipItem entries, each a new object with the same title,
 * date, type label and summary text. Four entries set an image URL and two leave imageUrl unset,
 * so code that reads these items must handle a null image. The list and its items are created
 * fresh on each call, so a caller can modify them without affecting later calls.
 */
package com.miratia.client.parentfund.tips.beans;

import java.util.ArrayList;
import java.util.List;

public class BeansFactory {

    public static List<TipItem> getTips() {
        // The capacity of 20 only presizes the backing array; the returned list holds six items.
        List<TipItem> results = new ArrayList<TipItem>(20);

        TipItem tmp = new TipItem();

        tmp.title = "二老十二月去海南岛必备清单的准备工作";
        tmp.timeStamp = "2016-2-10";
        // typeName contains a newline, so in a text view that allows more than one line the label
        // shows on two lines.
        tmp.typeName = "旅游\n贴士";
        tmp.imageUrl = "http://img0.imgtn.bdimg.com/it/u=1100057329,627226151&fm=206&gp=0.jpg";
        tmp.summary = "春季是一个花开的季节，同时也是一个多雨的季节，在这样一个生气勃勃的季节里出门旅游是一件很惬意的事情，那么春季旅游时我们应该注意哪些方面呢？今天小编就给大家搜集几个春季旅游的注意事项。";
        results.add(tmp);

        tmp = new TipItem();
        tmp.title = "二老十二月去海南岛必备清单的准备工作";
        tmp.timeStamp = "2016-2-10";
        tmp.typeName = "旅游\n贴士";
        tmp.imageUrl = "http://img0.imgtn.bdimg.com/it/u=1100057329,627226151&fm=206&gp=0.jpg";
        tmp.summary = "春季是一个花开的季节，同时也是一个多雨的季节，在这样一个生气勃勃的季节里出门旅游是一件很惬意的事情，那么春季旅游时我们应该注意哪些方面呢？今天小编就给大家搜集几个春季旅游的注意事项。";
        results.add(tmp);


        tmp = new TipItem();
        tmp.title = "二老十二月去海南岛必备清单的准备工作";
        tmp.timeStamp = "2016-2-10";
        tmp.typeName = "旅游\n贴士";
        // No imageUrl is assigned here, so this tip keeps the field's default of null.
        tmp.summary = "春季是一个花开的季节，同时也是一个多雨的季节，在这样一个生气勃勃的季节里出门旅游是一件很惬意的事情，那么春季旅游时我们应该注意哪些方面呢？今天小编就给大家搜集几个春季旅游的注意事项。";
        results.add(tmp);

        tmp = new TipItem();
        tmp.title = "二老十二月去海南岛必备清单的准备工作";
        tmp.timeStamp = "2016-2-10";
        tmp.typeName = "旅游\n贴士";
        tmp.imageUrl = "http://img3.imgtn.bdimg.com/it/u=2416018528,747669617&fm=11&gp=0.jpg";
        tmp.summary = "春季是一个花开的季节，同时也是一个多雨的季节，在这样一个生气勃勃的季节里出门旅游是一件很惬意的事情，那么春季旅游时我们应该注意哪些方面呢？今天小编就给大家搜集几个春季旅游的注意事项。";
        results.add(tmp);


        tmp = new TipItem();
        tmp.title = "二老十二月去海南岛必备清单的准备工作";
        tmp.timeStamp = "2016-2-10";
        tmp.typeName = "旅游\n贴士";
        tmp.summary = "春季是一个花开的季节，同时也是一个多雨的季节，在这样一个生气勃勃的季节里出门旅游是一件很惬意的事情，那么春季旅游时我们应该注意哪些方面呢？今天小编就给大家搜集几个春季旅游的注意事项。";
        results.add(tmp);

        tmp = new TipItem();
        tmp.title = "二老十二月去海南岛必备清单的准备工作";
        tmp.timeStamp = "2016-2-10";
        tmp.typeName = "旅游\n贴士";
        tmp.imageUrl = "http://img0.imgtn.bdimg.com/it/u=1100057329,627226151&fm=206&gp=0.jpg";
        tmp.summary = "春季是一个花开的季节，同时也是一个多雨的季节，在这样一个生气勃勃的季节里出门旅游是一件很惬意的事情，那么春季旅游时我们应该注意哪些方面呢？今天小编就给大家搜集几个春季旅游的注意事项。";
        results.add(tmp);


        return results;
    }
}
