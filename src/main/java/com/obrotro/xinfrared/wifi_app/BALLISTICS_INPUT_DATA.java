/*
 * Holds ballistic input values as package-private fields with no constructor, methods or checks,
 * so code in this package reads and writes them directly and every field starts at zero. Several
 * quantities appear twice, once plain and once with a zero_ prefix, and this class fixes no units
 * for any of them.
 */
package com.obrotro.xinfrared.wifi_app;

public class BALLISTICS_INPUT_DATA {

    int df;
    double bullet_diameter;
    double bullet_weight;
    double zero_range;
    double vitals_diameter;
    double muzzle_velocity;
    double bc;
    double temperature_coeff;
    double powder_temperature;
    double muzzle_velocity_powder_temperature;
    double temperature;
    double zero_powder_temperature;
    double barometric_pressure;
    double zero_barometric_pressure;
    double latitude;
    double altitude;
    double zero_altitude;
    double relative_humidity;
    double zero_relative_humidity;
    double wind_velocity;
    double wind_angle;
    double bullet_length;
    double twist_dis;
    double sight_height;
    double zero_temperature;
    double shooting_angle;
    double clicks;
    double azimuth_angle;
    double zero_pitch_angle;
    double cant_angle;
}
