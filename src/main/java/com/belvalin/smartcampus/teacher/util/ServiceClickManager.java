/*
 * Keeps a click score for each service that joins a click count with a time fraction, ranks
 * services by it and returns the top ones. The singleton loads saved scores from shared
 * preferences. init matches them against the current service list and drops stale ones. click
 * raises one score. Each change re-sorts the whole map and saves it as JSON. Call init before
 * asking for top services, since top services are looked up in the name-to-item map that only init
 * fills.
 */
package com.belvalin.smartcampus.teacher.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.model.service.ServiceItemModel;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wfc.service.util.OrderedHashMap;

/**
 * 应用中心点击管理器，用于记录服务项的点击次数，获取点击次数排名高的服务项目
 */
public class ServiceClickManager {

    /**
     * Shared preferences key under which the score map is saved as JSON.
     */
    private static final String _SHARED_PREFERENCES_KEY = "SmartCampusServiceClickManager";
    private Context context;
    private static volatile ServiceClickManager instance;
    //服务名称：服务的综合点击浮点数
    private OrderedHashMap<String, Double> serviceNameRefClickMap = new OrderedHashMap<>();
    //服务名称：服务实体
    private Map<String, ServiceItemModel> serviceNameRefObjMap = new HashMap<>();


    /**
     * Saved scores load at once, so clicks recorded before init still add to earlier counts.
     */
    private ServiceClickManager(Context pContext) {
        context = pContext;
        readFromSharedPreferences();
    }

    public static ServiceClickManager getInstance(Context pContext) {
        // Only the first caller's context is kept and later contexts are ignored. The volatile
        // field lets the unlocked first check see a fully built instance.
        if (instance == null) {//Double Checked
            synchronized (ServiceClickManager.class) {
                if (instance == null) {
                    instance = new ServiceClickManager(pContext);
                }
            }
        }
        return instance;
    }

    /**
     * 管理器初始化
     *
     * @param items 当前所有服务的集合
     */
    public synchronized void init(List<ServiceItemModel> items) {
        // Reloads saved scores, replacing the in-memory map. Nothing is lost, because click, clean
        // and sort all save the map after changing it.
        readFromSharedPreferences();
        // Names are the keys, so of several items sharing a name only the last is kept.
        serviceNameRefObjMap = new HashMap<>();
        Set<String> nameSet = new HashSet<>();
        for (ServiceItemModel item : items) {
            serviceNameRefObjMap.put(item.getName(), item);
            nameSet.add(item.getName());
        }
        // Drops scores for names no longer in the list, then sorts so that index order is rank
        // order.
        clean(nameSet);
        sort();
    }

    /**
     * Map和List无法直接转换，自定义一个值比较器
     */
    private static class ValueComparator implements Comparator<Map.Entry<String, Double>> {
        @Override
        public int compare(Map.Entry<String, Double> m, Map.Entry<String, Double> n) {
            //按值降序
            return n.getValue().compareTo(m.getValue());
        }
    }

    /**
     * 生成时间的小数部分：yyMMddHHmmss 格式的时间除以10的12次方
     */
    private static double getTimestampmilDouble() {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
        double d = Double.parseDouble(format.format(new Date()));
        //将时间戳部分除以10的12次方，跟点击率相加
        //规则：把日期和次数结合起来，次数取整到点击数排序相对应，日期取精度部分
        double demonitater = Double.parseDouble("1000000000000");
        // The formatted time is a 12-digit integer, so dividing by 10^12 gives a value in [0, 1)
        // that never changes the whole-number count.
        double d2 = d / demonitater;
        return d2;
    }


    /**
     * 服务点击监听器调用此方法记录点击
     */
    public synchronized void click(ServiceItemModel pServiceItemModel) {
        // The fraction only orders services with equal counts: within one century a later click
        // gives a larger fraction.
        double lastTimePlusScore = getTimestampmilDouble();
        double score = 1;
        if (serviceNameRefClickMap.containsKey(pServiceItemModel.getName())) {
            score = serviceNameRefClickMap.get(pServiceItemModel.getName());
            score = score + 1;
        }
        // Example: a stored 3.2 plus one is 4.2, floor gives 4, and adding a new fraction of 0.25
        // stores 4.25. A first click stores 1 plus the fraction.
        double v = Math.floor(score) + lastTimePlusScore;
        serviceNameRefClickMap.put(pServiceItemModel.getName(), v);
        // Re-sorts and saves on every click, so both the ranked order and storage are current when
        // the call returns.
        sort();
        writeToSharedPreferences();
    }

    /**
     * 获取最热点击的服务项
     * 例如， 传递3就获取点击前3的服务项目
     */
    public synchronized List<ServiceItemModel> getHostestServiceItemModel(int howManyTopService) {
        List<ServiceItemModel> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // Takes min(size, n) entries. An n of zero or less gives an empty list, and never-clicked
        // services are absent, so the list can be shorter than n.
        for (int i = 0; i < (serviceNameRefClickMap.size() > howManyTopService ? howManyTopService : serviceNameRefClickMap.size()); i++) {
            String serviceName = serviceNameRefClickMap.getKey(i);
            // The name comes from the sorted score map, so position i is rank i. The item itself
            // comes from the map that init fills.
            ServiceItemModel serviceItemModel = serviceNameRefObjMap.get(serviceName);
            sb.append(serviceItemModel.getName() + ":" + (serviceNameRefClickMap.getValue(i)) + "; ");
            list.add(serviceItemModel);
        }
        return list;
    }

    /**
     * 清理无用对象（例如历史单位的服务点击率数据）
     */
    private synchronized void clean(Set<String> currentAllServiceNameSet) {
        // Iterates over a copy of the keys, so removing from the score map does not disturb the
        // loop.
        for (String serviceName : new ArrayList<>(serviceNameRefClickMap.keySet())) {
            if (!currentAllServiceNameSet.contains(serviceName)) {
                serviceNameRefClickMap.remove(serviceName);
            }
        }
        for (String serviceName : serviceNameRefObjMap.keySet()) {
            if (!currentAllServiceNameSet.contains(serviceName)) {
                serviceNameRefObjMap.remove(serviceName);
            }
        }
        writeToSharedPreferences();
    }

    /**
     * 将MAP按值降序
     */
    private synchronized void sort() {
        List<Map.Entry<String, Double>> list = new ArrayList<>();
        list.addAll(serviceNameRefClickMap.entrySet());
        Collections.sort(list, new ValueComparator());
        // Rebuilds the map by inserting entries in descending score order, so the index reads in
        // getHostestServiceItemModel return the highest score first.
        serviceNameRefClickMap = new OrderedHashMap<>();
        Iterator<Map.Entry<String, Double>> iter = list.iterator();
        Map.Entry<String, Double> tmpEntry = null;
        StringBuffer sb = new StringBuffer();
        while (iter.hasNext()) {
            tmpEntry = iter.next();
            sb.append(tmpEntry.getKey() + ":" + tmpEntry.getValue() + "; ");
            serviceNameRefClickMap.put(tmpEntry.getKey(), tmpEntry.getValue());
        }
        Log.d("ZLJ", "map=" + sb.toString());
        writeToSharedPreferences();
    }

    private synchronized void readFromSharedPreferences() {
        String content = AbSharedUtil.getString(context, _SHARED_PREFERENCES_KEY);
        Log.d("ZLJ", content);
        // A stored value of "0" counts as no saved data and leaves the current map unchanged.
        if (!"0".equals(content)) {
            Gson gson = new Gson();
            Type type = new TypeToken<OrderedHashMap<String, Double>>() {
            }.getType();
            // The loaded order follows the JSON, not the scores, so it is not a ranking until sort
            // runs.
            Map<String, Double> tmp = gson.fromJson(content, type);
            serviceNameRefClickMap = new OrderedHashMap<>();
            serviceNameRefClickMap.putAll(tmp);
        }
    }

    private synchronized void writeToSharedPreferences() {
        Gson gson = new Gson();
        // Copies into a HashMap before serializing, so the stored order carries no rank; init
        // re-sorts after loading.
        Map<String, Double> tmp = new HashMap<>();
        tmp.putAll(serviceNameRefClickMap);
        String content = gson.toJson(tmp);
        AbSharedUtil.putString(context, _SHARED_PREFERENCES_KEY, content);
    }


    /**
     * Prints the current time fraction to check its range.
     */
    public static void main(String[] args) {
        double d = getTimestampmilDouble();
        System.out.println("d=" + d);
    }

}
