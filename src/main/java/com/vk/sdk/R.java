package com.vk.sdk;

public final class R {

   public static final class attr {
      public attr() {
      }
   }

   public static final class color {
      public static int vk_color = 2130968576;
      public static int vk_grey_color = 2130968577;
      public static int vk_light_color = 2130968580;
      public static int vk_smoke_white = 2130968579;
      public static int vk_white = 2130968578;

      public color() {
      }
   }

   public static final class dimen {
      public static int activity_horizontal_margin = 2131034112;
      public static int activity_vertical_margin = 2131034113;

      public dimen() {
      }
   }

   public static final class drawable {
      public static int ic_launcher = 2130837504;

      public drawable() {
      }
   }

   public static final class id {
      public static int captchaAnswer = 2131230724;
      public static int captcha_container = 2131230721;
      public static int captcha_force = 2131230732;
      public static int container = 2131230720;
      public static int continue_button = 2131230728;
      public static int force_oauth_button = 2131230727;
      public static int friends_get = 2131230731;
      public static int imageView = 2131230723;
      public static int logout = 2131230729;
      public static int progressBar = 2131230722;
      public static int response = 2131230725;
      public static int sign_in_button = 2131230726;
      public static int upload_photo = 2131230734;
      public static int upload_photo_to_wall = 2131230735;
      public static int upload_several_photos_to_wall = 2131230736;
      public static int users_get = 2131230730;
      public static int wall_post = 2131230733;

      public id() {
      }
   }

   public static final class layout {
      public static int activity_api_call = 2130903040;
      public static int activity_start = 2130903041;
      public static int activity_test = 2130903042;
      public static int dialog_vkcaptcha = 2130903043;
      public static int fragment_api_call = 2130903044;
      public static int fragment_login = 2130903045;
      public static int fragment_logout = 2130903046;
      public static int fragment_test = 2130903047;

      public layout() {
      }
   }

   public static final class menu {
      public static int main = 2131230720;

      public menu() {
      }
   }

   public static final class string {
      public static int action_sign_in_force = 2131099652;
      public static int action_sign_in_short = 2131099651;
      public static int app_name = 2131099648;
      public static int captcha_force = 2131099655;
      public static int continue_using_app = 2131099660;
      public static int friends_get = 2131099654;
      public static int logout = 2131099661;
      public static int upload_photo = 2131099657;
      public static int upload_photo_to_wall = 2131099658;
      public static int upload_several_photos_to_wall = 2131099659;
      public static int users_get = 2131099653;
      public static int vk_enter_captcha_text = 2131099649;
      public static int vk_retry = 2131099650;
      public static int wall_post = 2131099656;

      public string() {
      }
   }

   public static final class style {
      public static int LoginFormContainer = 2131165184;

      public style() {
      }
   }

   public R() {
   }
}
