/*
 * Guesses whether the app runs in an emulator by combining three independent checks: a missing
 * light sensor, telltale Build strings, and CPU vendor text from /proc/cpuinfo. isSimulator
 * returns true as soon as any one check does.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceUtils {

    public static boolean isSimulator(Context context) {
        // Short-circuit order keeps this cheap: the sensor and Build checks run first, and the
        // cpuinfo process is only started when both return false.
        return hasNoSensor(context) || isEmulatorBuild() || isX86Cpu();
    }

    /**
     * 判断设备是否木有传感器
     *
     * @return
     */
    private static boolean hasNoSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Only the light sensor is probed, so a device without one counts as an emulator even if
        // it is real hardware.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor) {
            // 没有光线传感器
            LogUtil.d(DeviceUtils.class.getSimpleName(),"sensor == null");
            return true;
        } else {
            LogUtil.d(DeviceUtils.class.getSimpleName(),"sensor != null");

        }
        return false;
    }

    /**
     * 判断设备是否为模拟器,基于”Build.FINGERPRINT”和”Build.MODEL”等信息判断
     *
     * @return true: 是模拟器
     */
    private static boolean isEmulatorBuild() {
        // Every fingerprint test except the first is case-insensitive, while the model,
        // manufacturer, brand and device tests are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.FINGERPRINT.toLowerCase().contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }


    /**
     * 判断设备是否为模拟器，true: 是模拟器,false: 非模拟器
     *
     * @return
     */
    private static boolean isX86Cpu() {
        String cpuInfo = readCpuInfo();
        // An empty result, from a failed read or from no output, is treated as an emulator.
        if (cpuInfo.equals("")) {
            return true;
        }
        return cpuInfo.toLowerCase().contains("intel") || cpuInfo.toLowerCase().contains("amd");
    }

    /**
     * 读取 /proc/cpuinfo 的内容（小写）
     */
    private static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String line = "";
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            // Lines are appended without separators; only substring searches follow, so line
            // breaks do not matter.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            process.destroy();
            result = sb.toString().toLowerCase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
