/*
 * Holds a table of 647 named int ids, one public static field per name, inside a final class that
 * outside code cannot instantiate or extend. Callers read a field by name and pass the int on;
 * nothing here looks a value up, checks it or changes it. Every value lies between 0x7f140000 and
 * 0x7f1403ae, and the values rise strictly from the first field to the last, so no two names share
 * an id, though the sequence has gaps. The fields are not final, so none is a compile-time
 * constant; reading any of them first runs this class's static initialization.
 */
package net.galrevo.booking;

/**
 * A final class with only static members and a private constructor, so it cannot be subclassed or
 * instantiated by outside code. The constants are reached as R$string.name. Because none is
 * declared final, none is a constant expression, and none can appear as a switch case label or as
 * an annotation element value. Code that must branch on these ids has to compare them with if/else
 * chains or keep them in a map.
 */
public final class R$string {
  /**
   * The lowest value in the table and the only field name that starts with a capital letter. It is
   * a separate field from the many lowercase error_ names further down, each with its own id, so
   * matching on the name Error will not catch those.
   */
  public static int Error=0x7f140000;

  /**
   * The first id after Error is 0x1c, or 28, higher, so the 27 values between them belong to no
   * field here. Code that walks the range by adding one to an id will hit values that match no
   * name in this class.
   */
  public static int about_me=0x7f14001c;

  public static int about_my_business=0x7f14001d;

  public static int about_store=0x7f14001e;

  public static int accept_rules_and_register=0x7f14001f;

  public static int account=0x7f140020;

  public static int accounts=0x7f140021;

  /**
   * Distinct from close further down: action_close is 0x7f140022 and close is 0x7f14008c, so code
   * that compares ids must check for both if both labels are meant to be treated alike.
   */
  public static int action_close=0x7f140022;

  /**
   * The value skips 0x7f140023 between action_close and add, which is one of many single-step gaps
   * in the sequence.
   */
  public static int add=0x7f140024;

  public static int address=0x7f140025;

  /**
   * Like every field in the table, this holds only an int id and no text; the name alone gives no
   * way to get the underlying content without whatever lookup the rest of the program uses.
   */
  public static int adtrace_app=0x7f140026;

  public static int all=0x7f140027;

  public static int alphabetically_label=0x7f140028;

  public static int app_download=0x7f14002d;

  /**
   * An ordinary int field like all the others, with no special status in this class despite its
   * name; it can be reassigned at run time like any other field here.
   */
  public static int app_name=0x7f14002e;

  public static int approve=0x7f140030;

  public static int archive=0x7f140031;

  public static int archive_bank_account=0x7f140032;

  public static int archive_book=0x7f140033;

  public static int archive_book_description=0x7f140034;

  public static int archive_customer=0x7f140035;

  public static int archive_customer_description=0x7f140036;

  public static int archive_customer_dialog_text=0x7f140037;

  public static int archive_partner=0x7f140038;

  public static int archive_product=0x7f140039;

  public static int archive_shared_partner=0x7f14003a;

  public static int archived=0x7f14003b;

  public static int archived_bank_accounts=0x7f14003c;

  public static int archived_books_banner_info=0x7f14003d;

  public static int archived_products=0x7f14003e;

  public static int ask_delete_bill=0x7f14003f;

  public static int ask_delete_product_record=0x7f140040;

  public static int ask_delete_reminder=0x7f140041;

  public static int attachment_photo=0x7f140042;

  public static int back=0x7f140043;

  public static int backup_current_date=0x7f140044;

  public static int backup_current_number=0x7f140045;

  public static int balance_str=0x7f140046;

  public static int balance_str_in_reports=0x7f140047;

  public static int balance_str_in_reports_negative_balance=0x7f140048;

  public static int bank_messages=0x7f140049;

  public static int banner_partner_is_observer=0x7f14004a;

  public static int banner_shared_partner=0x7f14004b;

  public static int banner_shared_partner_title=0x7f14004c;

  public static int banners_visibility_file=0x7f14004d;

  public static int bill_description_hint=0x7f14004e;

  public static int bill_partner_hint_green=0x7f14004f;

  public static int bill_partner_hint_red=0x7f140050;

  public static int book=0x7f140051;

  public static int book_name=0x7f140052;

  /**
   * The name has an inner _s_ segment; use it exactly as spelled, since a near-miss name refers to
   * no field and will not compile.
   */
  public static int book_s_unit=0x7f140053;

  public static int bookmarked=0x7f140054;

  /**
   * books follows book by one: 0x7f140055 is 0x7f140051 plus 4, with book_name, book_s_unit and
   * bookmarked between. The next value jumps to 0x7f14005c, leaving six unused ids.
   */
  public static int books=0x7f140055;

  public static int btn_label_choose_end_date=0x7f14005c;

  public static int btn_label_choose_start_date=0x7f14005d;

  public static int btn_remove_end_date=0x7f14005e;

  public static int btn_remove_start_date=0x7f14005f;

  public static int business_info=0x7f140060;

  public static int buy=0x7f140061;

  /**
   * Differs from buy_subscription only by the capital S, yet it is a separate field with its own
   * id, 0x7f140062, versus 0x7f140067. Java names are case-sensitive, so choosing the wrong
   * spelling silently picks the other id rather than failing to compile.
   */
  public static int buy_Subscription=0x7f140062;

  public static int buy_again=0x7f140063;

  public static int buy_order=0x7f140064;

  public static int buy_premium_plan_label=0x7f140065;

  public static int buy_product=0x7f140066;

  /**
   * The lowercase twin of buy_Subscription, five ids higher; also compare lable_buy_subscription
   * and buy_premium_plan_label, which are separate ids as well.
   */
  public static int buy_subscription=0x7f140067;

  public static int call=0x7f140068;

  public static int camera=0x7f140070;

  public static int camera_storage_permission_dialogbox_text_in_report_share=0x7f140071;

  public static int camera_storage_permission_dialogbox_title_in_report_share=0x7f140072;

  /**
   * Distinct from label_cancel and setting_dialog_cancel, which carry their own ids; picking one
   * over another changes the int passed on even where the names look interchangeable.
   */
  public static int cancel=0x7f140073;

  public static int catalog_toolbar_title_template=0x7f140075;

  public static int catalog_toolbar_title_template_owner=0x7f140076;

  public static int category=0x7f140077;

  public static int change_currency_to_rials=0x7f140078;

  public static int change_currency_to_toman=0x7f140079;

  public static int change_label=0x7f14007a;

  public static int change_txt_fname=0x7f14007b;

  public static int check_for_update=0x7f14007f;

  public static int check_internet_connection=0x7f140080;

  public static int cheque_info=0x7f140081;

  public static int cheque_state=0x7f140082;

  public static int cheque_status_owned=0x7f140083;

  public static int cheque_status_received=0x7f140084;

  public static int cheques=0x7f140085;

  public static int choose_active_book=0x7f140086;

  public static int choose_date=0x7f140087;

  public static int choose_end_date=0x7f140088;

  public static int choose_photo_using=0x7f140089;

  public static int choose_start_date=0x7f14008a;

  /**
   * close is 0x7f14008c, six ids above choose_start_date at 0x7f14008a, with one unused value
   * between them; it is not the same id as action_close.
   */
  public static int close=0x7f14008c;

  public static int code_is_invalid=0x7f14008f;

  public static int code_was_sent_again=0x7f140090;

  /**
   * commit is followed by a jump from 0x7f140091 to 0x7f1400a4, leaving 18 ids between them unused
   * by any field in this class.
   */
  public static int commit=0x7f140091;

  public static int complete_order=0x7f1400a4;

  public static int confirm=0x7f1400a5;

  public static int confirm_mobile_number=0x7f1400a6;

  public static int contact_support=0x7f1400a7;

  public static int contacts=0x7f1400a8;

  /**
   * A field named plain continue would not compile, since continue is a reserved word in Java, so
   * the suffix is part of the only usable spelling.
   */
  public static int continue_txt=0x7f1400a9;

  public static int copy_catalog_link=0x7f1400aa;

  public static int correct_number=0x7f1400ac;

  /**
   * Uses camel case where nearly every other name here uses underscores; refer to it exactly as
   * written.
   */
  public static int countCustomer=0x7f1400ad;

  public static int create_account=0x7f1400ae;

  public static int create_bill_invoice_success_prompt_template=0x7f1400af;

  public static int create_invoice=0x7f1400b0;

  public static int create_new_partner=0x7f1400b1;

  public static int create_new_partner_with_current_number=0x7f1400b2;

  public static int create_receit=0x7f1400b3;

  public static int cumulative=0x7f1400b4;

  public static int currency_symbol_rials=0x7f1400b5;

  public static int currency_symbol_toman=0x7f1400b6;

  public static int current_inventory=0x7f1400b7;

  public static int customer_mobile_number=0x7f1400b8;

  public static int customer_name=0x7f1400b9;

  public static int customer_negative_balance_text=0x7f1400ba;

  public static int customer_removed=0x7f1400bb;

  public static int customer_tools_message=0x7f1400bc;

  public static int customer_tools_note=0x7f1400bd;

  public static int customer_tools_phone=0x7f1400be;

  public static int customer_tools_reminder=0x7f1400bf;

  public static int customer_tools_report=0x7f1400c0;

  public static int customer_tools_sms=0x7f1400c1;

  public static int date=0x7f1400c2;

  public static int date_and_tiime=0x7f1400c3;

  public static int date_label=0x7f1400c4;

  public static int debter=0x7f1400c5;

  public static int default_book_name=0x7f1400c6;

  /**
   * Holds an int id only; it is not the value that its name describes, and reading it gives
   * 0x7f1400c9 and nothing more.
   */
  public static int default_web_client_id=0x7f1400c9;

  public static int delete_bill_dialog_negative_button=0x7f1400ca;

  public static int delete_bill_dialog_positive_button=0x7f1400cb;

  public static int delete_bill_dialog_text=0x7f1400cc;

  public static int delete_book=0x7f1400cd;

  public static int delete_customer_dialog_negative_button=0x7f1400ce;

  public static int delete_customer_dialog_positive_button=0x7f1400cf;

  public static int delete_customer_dialog_text=0x7f1400d0;

  public static int delete_note_dialog_text=0x7f1400d1;

  public static int delete_product_hint=0x7f1400d2;

  public static int delete_prompt_template=0x7f1400d3;

  public static int deleted=0x7f1400d4;

  public static int delivery_place=0x7f1400d5;

  public static int deposit=0x7f1400d6;

  public static int deposit_to=0x7f1400d7;

  public static int deposit_type=0x7f1400d8;

  public static int description=0x7f1400d9;

  public static int description_for_seller=0x7f1400da;

  public static int dialog_message_no_pdf_app=0x7f1400dc;

  public static int dialog_title_no_pdf_app=0x7f1400dd;

  public static int discount=0x7f1400de;

  public static int dismiss=0x7f1400df;

  public static int divided=0x7f1400e0;

  public static int dont_show_again=0x7f1400e1;

  public static int download=0x7f1400e2;

  public static int download_reoprt=0x7f1400e3;

  public static int due_date_label=0x7f1400e5;

  /**
   * Separate from label_edit at 0x7f140169; both exist side by side, so code matching edit actions
   * by id must name the one it means.
   */
  public static int edit=0x7f1400e6;

  public static int edit_book=0x7f1400e7;

  public static int edit_buy_invoice=0x7f1400e8;

  public static int edit_deposit_bill=0x7f1400e9;

  public static int edit_pay_bill=0x7f1400ea;

  public static int edit_reminder=0x7f1400eb;

  public static int edit_sell_invoice=0x7f1400ec;

  public static int edited=0x7f1400ed;

  public static int empty_card_prompt=0x7f1400ee;

  public static int enter=0x7f1400ef;

  public static int enter_mobile_number=0x7f1400f0;

  public static int enter_with_mobile=0x7f1400f1;

  public static int enter_your_name=0x7f1400f2;

  public static int error_data_loading=0x7f1400f4;

  public static int error_description_is_too_long=0x7f1400f5;

  public static int error_downserver=0x7f1400f6;

  public static int error_empty_card_number_16_digit=0x7f1400f7;

  public static int error_empty_card_owner_name=0x7f1400f8;

  public static int error_empty_iban_24_digit=0x7f1400f9;

  public static int error_invalid_national_code=0x7f1400fb;

  public static int error_partner_name_is_mandatory=0x7f1400fc;

  public static int error_price_field_is_empty=0x7f1400fd;

  public static int error_price_field_is_negative=0x7f1400fe;

  public static int error_prompt_empty_partner=0x7f1400ff;

  public static int error_prompt_empty_price=0x7f140100;

  public static int error_prompt_empty_reminder=0x7f140101;

  public static int error_prompt_transaction_type=0x7f140102;

  public static int error_too_many_requests=0x7f140103;

  public static int error_try_again=0x7f140104;

  public static int error_tv_amount_is_empty=0x7f140105;

  public static int error_tv_product_name_is_empty=0x7f140106;

  public static int error_tv_unit_is_empty=0x7f140107;

  public static int error_tv_unit_price_is_empty=0x7f140108;

  public static int example_name=0x7f140109;

  public static int exit=0x7f14010a;

  public static int exit_back_press_twice=0x7f14010b;

  public static int expense=0x7f14010c;

  public static int export_title_intent_text=0x7f14010d;

  /**
   * After export_title_intent_text at 0x7f14010d the next value is 0x7f140111, so three ids in
   * between are unused.
   */
  public static int fail_to_update_retry_prompt=0x7f140111;

  public static int faq_a_1=0x7f140115;

  public static int faq_a_2=0x7f140116;

  public static int faq_a_3=0x7f140117;

  public static int faq_q_1=0x7f140118;

  public static int faq_q_2=0x7f140119;

  public static int faq_q_3=0x7f14011a;

  public static int filter_based_on=0x7f14011c;

  /**
   * The name describes a location, but the field is an int id like its neighbours; the id itself
   * carries no address.
   */
  public static int firebase_database_url=0x7f14011d;

  public static int first_fragment_label=0x7f14011e;

  public static int first_transaction=0x7f14011f;

  public static int follow=0x7f140120;

  public static int follow_galrevo_on_instagram=0x7f140121;

  public static int follow_up_support=0x7f140122;

  public static int from_mid=0x7f140123;

  public static int gallery=0x7f140124;

  public static int gave_money=0x7f140125;

  public static int gcm_defaultSenderId=0x7f140126;

  public static int get=0x7f140128;

  /**
   * The trailing underscore is part of the name; give and give_ are not interchangeable, and only
   * give_ exists here.
   */
  public static int give_=0x7f140129;

  /**
   * Holds an int id only, not any key; it sits in the same ascending run as the other google_
   * fields, from 0x7f14012a to 0x7f14012d.
   */
  public static int google_api_key=0x7f14012a;

  public static int google_app_id=0x7f14012b;

  public static int google_crash_reporting_api_key=0x7f14012c;

  public static int google_storage_bucket=0x7f14012d;

  public static int got_money=0x7f14012e;

  public static int hint_credit_input=0x7f140130;

  public static int hint_register_partner=0x7f140131;

  public static int history_changes=0x7f140132;

  public static int history_message_one=0x7f140133;

  public static int history_message_two=0x7f140134;

  public static int home=0x7f140135;

  public static int i_gave=0x7f140136;

  public static int i_got=0x7f140137;

  public static int i_have_accepted_the_rules=0x7f140138;

  public static int i_have_this_product=0x7f140139;

  public static int i_indept=0x7f14013a;

  public static int i_owe=0x7f14013b;

  public static int im_creditor=0x7f14013d;

  public static int in_app_review_decline_message=0x7f14013e;

  public static int in_app_review_support_message=0x7f14013f;

  public static int in_book_mid=0x7f140140;

  public static int income=0x7f140142;

  public static int income_expense=0x7f140143;

  public static int info_bottomsheet_content_partner_is_observer=0x7f140145;

  public static int info_details_customer_prompt_template=0x7f140146;

  public static int info_details_live_bills=0x7f140147;

  public static int info_details_live_bills_deleted_partner=0x7f140148;

  public static int info_details_live_bills_deleted_partner_description=0x7f140149;

  public static int info_details_live_bills_prompt_template=0x7f14014a;

  public static int info_details_shared_partner_archive=0x7f14014b;

  public static int info_details_shared_partner_list=0x7f14014c;

  public static int initial_deposit=0x7f14014d;

  public static int insert_bio_hint=0x7f14014e;

  public static int insta_package_name=0x7f14014f;

  public static int instagram_url=0x7f140150;

  public static int introduce=0x7f140151;

  public static int inv_items=0x7f140152;

  public static int invalid_number=0x7f140153;

  public static int invalid_phone=0x7f140154;

  public static int inventory_value=0x7f140155;

  public static int inventory_value_zero=0x7f140156;

  public static int invite_to_galrevo=0x7f140157;

  public static int invite_to_galrevo_message_template=0x7f140158;

  public static int invite_to_galrevo_prompt=0x7f140159;

  public static int invoice=0x7f14015a;

  public static int invoice_partner_hint_green=0x7f14015b;

  public static int invoice_partner_hint_red=0x7f14015c;

  public static int is_synchronizing=0x7f14015d;

  public static int issue_date_label=0x7f14015e;

  public static int item_not_found=0x7f14015f;

  public static int keep_up_to_date_on_business_sales_and_business_content=0x7f140161;

  public static int know_more=0x7f140162;

  public static int label_backup_information=0x7f140163;

  public static int label_backup_information_details=0x7f140164;

  public static int label_benefit_number_one=0x7f140165;

  public static int label_button_sort_fragment=0x7f140166;

  public static int label_call_sales_support=0x7f140167;

  /**
   * Separate from cancel at 0x7f140073 and setting_dialog_cancel at 0x7f14031a, giving at least
   * three distinct cancel-style ids in this table.
   */
  public static int label_cancel=0x7f140168;

  public static int label_edit=0x7f140169;

  public static int label_has_attachment=0x7f14016a;

  public static int label_has_bank=0x7f14016b;

  public static int label_subscription_benefit_number_three=0x7f14016c;

  public static int label_toast_connection_problem_try_again=0x7f14016d;

  public static int label_you_get=0x7f14016e;

  public static int label_you_give=0x7f14016f;

  /**
   * The misspelling is part of the name and must be kept when referring to it; it is a different
   * field from buy_subscription and buy_Subscription, with a different id.
   */
  public static int lable_buy_subscription=0x7f140170;

  public static int lack_of_liquidity=0x7f140171;

  public static int lack_of_liquidity_no_currency=0x7f140172;

  public static int least_amount_label=0x7f140173;

  public static int live_bills=0x7f140174;

  public static int local_vitrin_link=0x7f140175;

  public static int login_to_myket=0x7f140176;

  /**
   * The three lorem_ fields run consecutively from 0x7f140177 to 0x7f140179; the next field,
   * make_call, jumps to 0x7f1401cc, a gap of 82 unused ids, the widest stretch in the table.
   */
  public static int lorem_ipsum=0x7f140177;

  public static int lorem_long=0x7f140178;

  public static int lorem_medium=0x7f140179;

  /**
   * Its value 0x7f1401cc follows the 82-id gap after lorem_medium, and the next field jumps again
   * to 0x7f1401e4, leaving 23 more unused.
   */
  public static int make_call=0x7f1401cc;

  public static int message_14_days_gift_placeholder=0x7f1401e4;

  public static int message_14_days_gift_placeholder_talabkar=0x7f1401e5;

  public static int message_register_succession_template=0x7f1401e6;

  /**
   * The metrix_event_ names form one unbroken run from 0x7f1401e7 to 0x7f140203, 29 ids in a row
   * with no gap, so each step in this block is exactly one.
   */
  public static int metrix_event_bank_card_updated=0x7f1401e7;

  public static int metrix_event_bill_created=0x7f1401e8;

  public static int metrix_event_bill_from_sms=0x7f1401e9;

  public static int metrix_event_book_changed=0x7f1401ea;

  public static int metrix_event_book_created=0x7f1401eb;

  public static int metrix_event_cash_account_created=0x7f1401ec;

  public static int metrix_event_cash_account_transaction_created=0x7f1401ed;

  public static int metrix_event_catalog_shared=0x7f1401ee;

  public static int metrix_event_clicked_search=0x7f1401ef;

  public static int metrix_event_customer_tools_call=0x7f1401f0;

  public static int metrix_event_customer_tools_reminder=0x7f1401f1;

  public static int metrix_event_customer_tools_sms=0x7f1401f2;

  public static int metrix_event_entry_shared=0x7f1401f3;

  public static int metrix_event_filter_activated=0x7f1401f4;

  public static int metrix_event_invoice_created=0x7f1401f5;

  public static int metrix_event_invoice_saved=0x7f1401f6;

  public static int metrix_event_invoice_shared=0x7f1401f7;

  public static int metrix_event_logout=0x7f1401f8;

  public static int metrix_event_note_created=0x7f1401f9;

  public static int metrix_event_order_status_changed=0x7f1401fa;

  public static int metrix_event_otp_failure_request=0x7f1401fb;

  public static int metrix_event_partner_created=0x7f1401fc;

  public static int metrix_event_product_created=0x7f1401fd;

  public static int metrix_event_product_record_created=0x7f1401fe;

  public static int metrix_event_report_saved=0x7f1401ff;

  public static int metrix_event_report_shared=0x7f140200;

  public static int metrix_event_sign_in=0x7f140201;

  public static int metrix_event_signup=0x7f140202;

  public static int metrix_event_sms_request=0x7f140203;

  public static int minimum_order_amount=0x7f140204;

  public static int minimum_order_amount_title=0x7f140205;

  public static int mobile_number=0x7f140206;

  public static int mock_value=0x7f140207;

  public static int money_back_desc=0x7f14020a;

  public static int money_back_title=0x7f14020b;

  public static int most_amount_label=0x7f14020c;

  public static int move_customer_to_another_book=0x7f14020d;

  public static int move_to_archive=0x7f14020e;

  /**
   * After move_to_archive at 0x7f14020e the next value is 0x7f14024d, so 62 ids between them
   * belong to no field here.
   */
  public static int multiplication=0x7f14024d;

  public static int my_identity=0x7f14024e;

  /**
   * Sits between my_identity and name by value, one above 0x7f14024e; its place in the ascending
   * order is set by its value, not by any other rule.
   */
  public static int my_galrevo=0x7f14024f;

  public static int name=0x7f140250;

  public static int name_and_family=0x7f140251;

  public static int national_code=0x7f140252;

  public static int need_estelam=0x7f140256;

  public static int need_price=0x7f140257;

  public static int negative_balance_in_customer_fragment=0x7f140258;

  public static int new_account=0x7f140259;

  public static int new_bill=0x7f14025a;

  public static int new_book=0x7f14025b;

  public static int new_buy=0x7f14025c;

  public static int new_deposit_bill=0x7f14025d;

  public static int new_invoice=0x7f14025e;

  public static int new_order=0x7f14025f;

  public static int new_partner=0x7f140260;

  public static int new_pay_bill=0x7f140261;

  public static int new_product=0x7f140262;

  public static int new_reminder=0x7f140263;

  public static int new_sell=0x7f140264;

  public static int new_user_account=0x7f140265;

  public static int new_version_is_available=0x7f140266;

  public static int newest_label=0x7f140267;

  public static int next=0x7f140268;

  /**
   * no and yes are unrelated ids, 0x7f140269 and 0x7f1403a7; nothing in this class pairs them, so
   * code that needs both must name each one.
   */
  public static int no=0x7f140269;

  public static int no_category_products=0x7f14026a;

  public static int no_content_archived_shared_partners=0x7f14026b;

  public static int no_content_bank_accounts_description_template=0x7f14026c;

  public static int no_content_bank_accounts_title=0x7f14026d;

  public static int no_content_bank_transaction_description=0x7f14026e;

  public static int no_content_bank_transaction_title=0x7f14026f;

  public static int no_content_bank_transactions_title=0x7f140270;

  public static int no_content_bills_list_description=0x7f140271;

  public static int no_content_bills_list_title=0x7f140272;

  public static int no_content_books_description=0x7f140273;

  public static int no_content_books_title=0x7f140274;

  public static int no_content_customer_description_template=0x7f140275;

  public static int no_content_customer_title=0x7f140276;

  public static int no_content_order_title=0x7f140277;

  public static int no_content_orders_description=0x7f140278;

  public static int no_content_orders_title=0x7f140279;

  public static int no_content_product_records_description=0x7f14027a;

  public static int no_content_product_records_title=0x7f14027b;

  public static int no_content_products_description=0x7f14027c;

  public static int no_content_products_title=0x7f14027d;

  public static int no_content_shared_cheques_list=0x7f14027e;

  public static int no_content_shared_partners_list=0x7f14027f;

  public static int no_content_sms_title=0x7f140280;

  public static int no_content_sms_transactions_description=0x7f140281;

  public static int no_content_sms_transactions_title=0x7f140282;

  public static int no_more_credits_cancel_button=0x7f140283;

  public static int no_more_credits_ok_button=0x7f140284;

  public static int no_more_credits_text=0x7f140285;

  public static int no_more_credits_title=0x7f140286;

  public static int no_need_reminder=0x7f140287;

  public static int no_need_sms=0x7f140288;

  public static int no_price=0x7f140289;

  public static int no_price_registered=0x7f14028a;

  public static int no_reminders=0x7f14028b;

  public static int no_reminders_description=0x7f14028c;

  public static int no_saved_number_for_partner=0x7f14028d;

  public static int not_your_own_number=0x7f14028f;

  public static int note=0x7f140290;

  public static int notifications=0x7f140291;

  public static int ok=0x7f140292;

  /**
   * oks is one above ok and is a separate field; confusing the two passes a different id with no
   * compile error.
   */
  public static int oks=0x7f140293;

  public static int oldest_label=0x7f140294;

  public static int order=0x7f140295;

  public static int order_action_total_price_template=0x7f140296;

  public static int order_price=0x7f140297;

  public static int order_status_history=0x7f140298;

  public static int order_total_price_warning=0x7f140299;

  public static int orders=0x7f14029a;

  public static int other=0x7f14029b;

  public static int overall_indept=0x7f14029c;

  public static int overall_owe=0x7f14029d;

  public static int partner=0x7f14029e;

  public static int partner_add_number_answer=0x7f14029f;

  public static int partner_add_number_question=0x7f1402a0;

  public static int partner_archived_successfully=0x7f1402a1;

  public static int partner_name=0x7f1402a2;

  public static int pasfarda=0x7f1402a3;

  public static int pay=0x7f1402a9;

  public static int phone_number=0x7f1402aa;

  public static int phone_number_voluntary=0x7f1402ab;

  public static int pincode_change=0x7f1402ad;

  public static int pincode_enable=0x7f1402ae;

  public static int placeholder_running_balance_up_to=0x7f1402af;

  public static int placeholder_running_balance_with=0x7f1402b0;

  public static int please_install_browser=0x7f1402b1;

  public static int pmf_dialog_negative_button_label=0x7f1402b2;

  public static int pmf_dialog_positive_button_label=0x7f1402b3;

  public static int pmf_dialog_text=0x7f1402b4;

  public static int pmf_dialog_title=0x7f1402b5;

  public static int pmf_url=0x7f1402b6;

  public static int positive_balance_in_customer_fragment=0x7f1402b7;

  public static int postal_code=0x7f1402b8;

  public static int previous=0x7f1402b9;

  public static int price=0x7f1402ba;

  public static int prices=0x7f1402bb;

  public static int privacy_link=0x7f1402bc;

  public static int problem_error_api_connect=0x7f1402bd;

  public static int problem_in_myket_service=0x7f1402be;

  public static int problem_to_check_login=0x7f1402bf;

  public static int problem_while_login=0x7f1402c0;

  public static int product_sale_catalog=0x7f1402c1;

  public static int product_sale_catalog_subtitle=0x7f1402c2;

  public static int product_store=0x7f1402c3;

  public static int products=0x7f1402c4;

  public static int project_id=0x7f1402c5;

  public static int prompt_partner_phone_required_placeholder=0x7f1402c6;

  public static int prompt_register_partner=0x7f1402c7;

  /**
   * Its name is camel case like countCustomer; it is an ordinary int field and not tied to any
   * other member of this class.
   */
  public static int providerAuthority=0x7f1402c8;

  /**
   * The galrevo_ fields run consecutively from 0x7f1402c9 to 0x7f1402cf, right after
   * providerAuthority, followed by a two-id gap before rating_dialog_box_hint.
   */
  public static int galrevo_book=0x7f1402c9;

  public static int galrevo_special_subscription=0x7f1402ca;

  public static int galrevo_update_dialog_body_text=0x7f1402cb;

  public static int galrevo_update_dialog_need_update_body_text=0x7f1402cc;

  public static int galrevo_update_dialog_ok_button=0x7f1402cd;

  public static int galrevo_update_in_dialog_cancel_button=0x7f1402ce;

  public static int galrevo_update_in_dialog_title=0x7f1402cf;

  public static int rating_dialog_box_hint=0x7f1402d2;

  public static int rating_dialog_description=0x7f1402d3;

  public static int read_sms=0x7f1402d4;

  public static int receipt=0x7f1402d5;

  public static int referFriennds=0x7f1402d6;

  public static int referral_help_bs_title=0x7f1402d7;

  public static int register=0x7f1402d8;

  public static int register_current_deposit=0x7f1402d9;

  public static int register_hint_sms=0x7f1402da;

  public static int register_hint_sms_question=0x7f1402db;

  public static int register_new_template=0x7f1402dc;

  public static int register_partner=0x7f1402dd;

  public static int register_succeed=0x7f1402de;

  public static int rejection_reason=0x7f1402df;

  public static int remain_bills_free_subscription=0x7f1402e0;

  public static int remaining=0x7f1402e1;

  public static int remaining_balance=0x7f1402e2;

  public static int remaining_message_detail=0x7f1402e3;

  public static int remaining_sms_template=0x7f1402e4;

  public static int reminder=0x7f1402e5;

  public static int reminder_description=0x7f1402e6;

  public static int reminder_due_date=0x7f1402e7;

  public static int reminder_empty_page_prompt=0x7f1402e8;

  public static int reminders=0x7f1402e9;

  public static int remove_bill=0x7f1402ea;

  public static int remove_book=0x7f1402eb;

  public static int remove_customer=0x7f1402ec;

  public static int remove_note=0x7f1402ed;

  public static int renew_premium_plan_label=0x7f1402ef;

  public static int report=0x7f1402f0;

  public static int report_is_ready_please_wait=0x7f1402f1;

  public static int request_sen_sms_hint=0x7f1402f2;

  public static int resend_code=0x7f1402f5;

  public static int retail_price=0x7f1402f6;

  public static int retail_price_toman=0x7f1402f7;

  public static int retry=0x7f1402f8;

  public static int rials=0x7f1402f9;

  public static int safety_backup_message=0x7f1402fa;

  public static int sample_number=0x7f1402fb;

  public static int save_and_dont_send_sms=0x7f1402fc;

  public static int save_and_send_sms=0x7f1402fd;

  public static int save_changes=0x7f1402fe;

  public static int search_for_cheque=0x7f1402ff;

  public static int search_in_all_books=0x7f140300;

  public static int search_in_all_books_archived=0x7f140301;

  public static int search_in_desc_and_price=0x7f140302;

  public static int search_in_name_phone=0x7f140303;

  public static int second_fragment_label=0x7f140308;

  public static int secure_payment_desc=0x7f140309;

  public static int secure_payment_title=0x7f14030a;

  public static int see=0x7f14030b;

  public static int sell=0x7f14030d;

  public static int sell_order=0x7f14030e;

  public static int sell_product=0x7f14030f;

  public static int send=0x7f140310;

  public static int send_feedback=0x7f140311;

  public static int send_sms_btn=0x7f140312;

  public static int send_sms_cb=0x7f140313;

  public static int send_sms_description=0x7f140314;

  public static int send_sms_succession_prompt=0x7f140315;

  public static int send_sms_to=0x7f140316;

  /**
   * Holds an int id only; any environment value it is named after is not stored here.
   */
  public static int sentry_environment=0x7f140317;

  public static int service_cost=0x7f140318;

  public static int set_status_active_subscription_remain_less_then_10=0x7f140319;

  public static int setting_dialog_cancel=0x7f14031a;

  /**
   * The five setting_dialog_rate_ fields take consecutive ids from 0x7f14031b to 0x7f14031f in the
   * order five, four, one, three, two, so the ids do not follow the number in each name; code that
   * needs a rating-to-id mapping must list each field by name rather than add an offset.
   */
  public static int setting_dialog_rate_five=0x7f14031b;

  public static int setting_dialog_rate_four=0x7f14031c;

  public static int setting_dialog_rate_one=0x7f14031d;

  public static int setting_dialog_rate_three=0x7f14031e;

  public static int setting_dialog_rate_two=0x7f14031f;

  public static int settings=0x7f140320;

  public static int settings_account_access_token=0x7f140321;

  public static int settings_account_username=0x7f140322;

  public static int settings_allow_alert_low=0x7f140323;

  public static int settings_change_language=0x7f140324;

  public static int settings_change_password=0x7f140325;

  public static int settings_faq=0x7f140326;

  public static int settings_file=0x7f140327;

  public static int settings_header_about=0x7f140328;

  public static int settings_header_general=0x7f140329;

  public static int settings_header_profile=0x7f14032a;

  public static int settings_lang_persian=0x7f14032b;

  public static int settings_language=0x7f14032c;

  public static int settings_local_password=0x7f14032d;

  public static int settings_logout=0x7f14032e;

  public static int settings_partner=0x7f14032f;

  public static int settings_password_off=0x7f140330;

  public static int settings_password_on=0x7f140331;

  public static int settings_rating=0x7f140332;

  public static int settings_review=0x7f140333;

  public static int settings_terms=0x7f140334;

  public static int settings_thanks=0x7f140335;

  public static int settings_tv_fname=0x7f140336;

  public static int settle=0x7f140337;

  public static int settled=0x7f140338;

  /**
   * Separate from str_share at 0x7f140358 and share_template at 0x7f14033c, so share, str_share
   * and share_template give three different ids.
   */
  public static int share=0x7f140339;

  public static int share_catalog=0x7f14033a;

  public static int share_product_catalog=0x7f14033b;

  public static int share_template=0x7f14033c;

  public static int shared_partner_archive_banner_prompt=0x7f14033d;

  public static int shared_partner_feedback_link=0x7f14033e;

  public static int shared_partner_list_banner_prompt=0x7f14033f;

  public static int shipping_cost=0x7f140340;

  public static int show_app_detail=0x7f140341;

  public static int show_in_catalog=0x7f140342;

  public static int sms=0x7f140345;

  public static int sms_panel=0x7f140346;

  public static int sms_panel_charge=0x7f140347;

  public static int sms_sent=0x7f140348;

  public static int sms_template_bill=0x7f140349;

  public static int sms_template_invoice_green=0x7f14034a;

  public static int sms_template_invoice_red=0x7f14034b;

  public static int sms_template_sample=0x7f14034c;

  public static int sort_filter=0x7f14034e;

  public static int sort_label=0x7f14034f;

  public static int special_subscription_renewal=0x7f140350;

  public static int store=0x7f140355;

  public static int store_name=0x7f140356;

  public static int store_report=0x7f140357;

  /**
   * One of several share-like names with its own id; it is not an alias of share.
   */
  public static int str_share=0x7f140358;

  public static int str_verify_timer=0x7f140359;

  public static int string_customer_positive_balance_text=0x7f14035a;

  public static int submit_reminder=0x7f14035b;

  public static int subscr_awareness_desc=0x7f14035c;

  public static int subscr_awareness_title=0x7f14035d;

  public static int subscr_backup_desc=0x7f14035e;

  public static int subscr_backup_title=0x7f14035f;

  public static int subscr_price_desc=0x7f140360;

  public static int subscr_price_title=0x7f140361;

  public static int subscr_profit_desc=0x7f140362;

  public static int subscr_profit_title=0x7f140363;

  public static int success_registration_prompt=0x7f140364;

  public static int success_updating_prompt=0x7f140365;

  /**
   * These two names begin with tcode_ followed by digits; the digits are part of the name only,
   * and the ids are 0x7f140369 and 0x7f14036a, unrelated to those digits.
   */
  public static int tcode_100_products_unavailable=0x7f140369;

  public static int tcode_101_product_unavailable=0x7f14036a;

  public static int text_status_subscrption_user=0x7f14036c;

  public static int the_deposit=0x7f14036d;

  public static int this_service_is_not_available_now=0x7f14036e;

  public static int time=0x7f14036f;

  /**
   * Despite the name it holds an int id, 0x7f140370, and not a pattern of any kind.
   */
  public static int time_format=0x7f140370;

  public static int title_14_days_gift=0x7f140371;

  public static int title_activity_lock_screen=0x7f140372;

  public static int title_activity_new_main=0x7f140373;

  public static int title_activity_onboarding=0x7f140374;

  public static int to_mid=0x7f140375;

  public static int today=0x7f140376;

  public static int toman=0x7f140377;

  public static int tomorrow=0x7f140378;

  public static int total_balance_in_toolbar_zero_balance=0x7f14037b;

  public static int total_liquidity=0x7f14037c;

  public static int total_price_template=0x7f14037d;

  public static int transaction=0x7f14037e;

  public static int transaction_items=0x7f14037f;

  public static int transfer_type=0x7f140380;

  public static int tutorials=0x7f140381;

  /**
   * The ucrop_ fields skip values at 0x7f140383, 0x7f140386 and 0x7f140387, so they are not one
   * unbroken run.
   */
  public static int ucrop_crop=0x7f140382;

  public static int ucrop_label_edit_photo=0x7f140384;

  public static int ucrop_label_original=0x7f140385;

  public static int ucrop_rotate=0x7f140388;

  public static int ucrop_scale=0x7f140389;

  public static int understood=0x7f14038a;

  public static int update=0x7f14038b;

  public static int update_app_banner_prompt=0x7f14038c;

  public static int update_bill_succeed=0x7f14038d;

  public static int update_galrevo=0x7f14038e;

  public static int update_succeed=0x7f14038f;

  public static int upsell_count_bill=0x7f140390;

  public static int user_account=0x7f140391;

  public static int video_player=0x7f140392;

  public static int view=0x7f140393;

  public static int view_and_share=0x7f140394;

  public static int visibility_archived_shared_partner_list_info=0x7f140395;

  public static int visibility_shared_bill_list_info=0x7f140396;

  public static int visibility_shared_partner_list_info=0x7f140397;

  public static int wait_for_server_response=0x7f140398;

  public static int was_deposited=0x7f140399;

  public static int was_entered=0x7f14039a;

  public static int was_exited=0x7f14039b;

  public static int was_withdrawal=0x7f14039c;

  public static int watch_books=0x7f14039d;

  public static int website=0x7f14039e;

  public static int which_bank_account_deposit=0x7f14039f;

  public static int which_bank_account_withdraw=0x7f1403a0;

  public static int wholesale_price=0x7f1403a1;

  public static int wholesale_price_toman=0x7f1403a2;

  public static int why_phone_number=0x7f1403a3;

  public static int withdraw=0x7f1403a4;

  public static int withdraw_from=0x7f1403a5;

  public static int withdraw_type=0x7f1403a6;

  /**
   * Worked span: from Error at 0x7f140000 to the last field at 0x7f1403ae there are 0x3af, or 943,
   * possible ids, of which the 647 fields here use 647, leaving 296 unused.
   */
  public static int yes=0x7f1403a7;

  public static int yesterday=0x7f1403a8;

  public static int you_already_have_the_lastest_version=0x7f1403a9;

  public static int you_are_logged_in=0x7f1403aa;

  public static int you_have_liquidity=0x7f1403ab;

  public static int you_have_liquidity_no_currency=0x7f1403ac;

  public static int your_bills_in_others_books=0x7f1403ad;

  /**
   * The highest id in the table, 0x7f1403ae; any int above it, or below 0x7f140000, matches no
   * field in this class.
   */
  public static int your_cheuqes_in_others=0x7f1403ae;

  /**
   * Private so that no outside code can create an instance; all access goes through the static
   * fields, and since the class is final it also cannot be extended.
   */
  private R$string() {}
}
