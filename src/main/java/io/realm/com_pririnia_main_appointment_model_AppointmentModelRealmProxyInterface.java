/*
 * Realm accessor pairs for a single appointment, covering linked patient and provider users,
 * timing, payment, claim and status data. Almost every field uses a boxed type, String, Date, a
 * model link or a RealmList, so it can be null; the one exception is show_need_signature_button.
 */
package io.realm;

import com.pririnia.main.appointment.model.AppointmentStatusModel;
import com.pririnia.main.user.UserModel;

import java.util.Date;

public interface com_pririnia_main_appointment_model_AppointmentModelRealmProxyInterface {
    /**
     * The id is a boxed Long, so an appointment that never had it set reads as null rather than 0.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    /**
     * Returns a link to another UserModel object rather than a copy of its fields.
     */
    public UserModel realmGet$primaryPatient();
    public void realmSet$primaryPatient(UserModel value);
    public String realmGet$marketplace_title();
    public void realmSet$marketplace_title(String value);
    /**
     * The created, updated, start, end, appointment, intake and transferred timestamps use Date
     * here, unlike the status models, which keep their timestamps as Strings.
     */
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Integer realmGet$category_id();
    public void realmSet$category_id(Integer value);
    public UserModel realmGet$primaryProvider();
    public void realmSet$primaryProvider(UserModel value);
    public String realmGet$type_id();
    public void realmSet$type_id(String value);
    public String realmGet$type_title();
    public void realmSet$type_title(String value);
    public Date realmGet$start_time();
    public void realmSet$start_time(Date value);
    public Double realmGet$payment_option_price();
    public void realmSet$payment_option_price(Double value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public Integer realmGet$isClaim();
    public void realmSet$isClaim(Integer value);
    /**
     * Besides the Date-typed appointment_date, a separate String date is stored; the two accessors
     * are independent.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * The patient id is kept as its own column next to the primaryPatient link.
     */
    public Long realmGet$prim_pt_id();
    public void realmSet$prim_pt_id(Long value);
    public Integer realmGet$marketplace_id();
    public void realmSet$marketplace_id(Integer value);
    /**
     * One appointment can hold several status entries, kept in order as a RealmList.
     */
    public RealmList<AppointmentStatusModel> realmGet$status();
    public void realmSet$status(RealmList<AppointmentStatusModel> value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Integer realmGet$payment_option();
    public void realmSet$payment_option(Integer value);
    public Integer realmGet$is_video();
    public void realmSet$is_video(Integer value);
    public Long realmGet$prim_prvd_id();
    public void realmSet$prim_prvd_id(Long value);
    public Date realmGet$end_time();
    public void realmSet$end_time(Date value);
    public Date realmGet$appointment_date();
    public void realmSet$appointment_date(Date value);
    public Date realmGet$intake_date();
    public void realmSet$intake_date(Date value);
    public Integer realmGet$is_read();
    public void realmSet$is_read(Integer value);
    public Integer realmGet$can_viewed();
    public void realmSet$can_viewed(Integer value);
    public Date realmGet$transferred_date();
    public void realmSet$transferred_date(Date value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    /**
     * A list of linked users kept apart from the single primaryPatient and primaryProvider links.
     */
    public RealmList<UserModel> realmGet$users();
    public void realmSet$users(RealmList<UserModel> value);
    public Integer realmGet$is_appt_type();
    public void realmSet$is_appt_type(Integer value);
    public Long realmGet$claim_by();
    public void realmSet$claim_by(Long value);
    public Long realmGet$clinic_provider_id();
    public void realmSet$clinic_provider_id(Long value);
    public String realmGet$time_zone();
    public void realmSet$time_zone(String value);
    public Long realmGet$location();
    public void realmSet$location(Long value);
    /**
     * The only primitive field of the model: it cannot be null and reads as 0 when never set.
     */
    public int realmGet$show_need_signature_button();
    public void realmSet$show_need_signature_button(int value);
}
